/*
 * Logs a slot's ad error at error level under tag AdErrorReporter as "slot S error C: M";
 * DrawAdLoadTest reads the last such line.
 */
package unnamed;

import android.util.Log;

final class AdErrorReporter {
    private static final String TAG = "AdErrorReporter";

    private AdErrorReporter() {
    }

    static void report(String slotInfo, int code, String message) {
        Log.e(TAG, "slot " + slotInfo + " error " + code + ": " + message);
    }
}
