/*
 * Builds a bare FrameLayout as the whole screen and hands it to the AdManager singleton to show
 * the open ad with the OPEN_AD_TIMEOUT limit. The activity finishes when AdManager reports that
 * the ad flow exited. A shown ad is only logged.
 */
package org.brimelor.reader;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import org.brimelor.reader.utils.AdManager;

/**
 * The launcher screen: shows the open ad in a full-screen container and finishes when the ad flow
 * exits.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    //开屏广告的最长时间
    private static final long OPEN_AD_TIMEOUT = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is made in code rather than inflated, so it is the content view's only
        // child; SplashActivityTest reaches it as child 0 of android.R.id.content.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdManager.getInstance().showAD(AdManager.AD_TYPE.AD_TYPE_OPEN, this, container, OPEN_AD_TIMEOUT,
                new AdManager.AdListener() {
                    @Override
                    public void onExit() {
                        Log.i(TAG, "open ad flow exited, finishing");
                        // This is the only place the screen closes itself, so if onExit is never
                        // called the launcher stays up.
                        finish();
                    }

                    @Override
                    public void onShow() {
                        Log.i(TAG, "open ad shown");
                    }
                });
    }
}
