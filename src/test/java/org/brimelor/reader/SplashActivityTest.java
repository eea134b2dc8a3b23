/*
 * Launches SplashActivity with nothing stored, so the default ad configuration applies. It idles
 * the main looper so the open ad flow runs, then checks that one ad view was added to the
 * activity's own container and that the activity is finishing.
 */
package org.brimelor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsTheDefaultOpenAdThenFinishes() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = activity.findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        // The default configuration's only enabled seat is the Fn splash ad.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        assertTrue(activity.isFinishing());
    }
}
