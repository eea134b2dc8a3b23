package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the caller's part of a Kuaishou draw ad load under Robolectric: a holder for a slot, a
 * listener that prints what it hears, and the load; then the same for an empty slot id.
 * Run it with: mvn -q test -Dtest=DrawAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class DrawAdExample {
    static DrawAdHolder.Listener printing(String slot) {
        return new DrawAdHolder.Listener() {
            @Override
            public void onLoaded(DrawAdHolder holder) {
                System.out.println("slot '" + slot + "': loaded " + holder.drawAd);
            }

            @Override
            public void onError(String message) {
                System.out.println("slot '" + slot + "': " + message);
            }
        };
    }

    @Test
    public void run() {
        for (String slot : new String[]{"DRAW_SLOT_ID", ""}) {
            new DrawAdHolder(slot, true, 0, printing(slot)).load();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
