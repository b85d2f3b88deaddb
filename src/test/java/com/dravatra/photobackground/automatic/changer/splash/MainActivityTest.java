/*
 * Robolectric tests of the splash screen. The InterstitialAd class in this build fails every load
 * unless fillNextLoad was called first. When no ad loads, the start button is visible at once.
 * When an ad loads, the button starts out GONE and becomes visible after 4 seconds of looper time.
 * Either way, clicking start must open LaunchpadActivity and finish the splash.
 */
package com.dravatra.photobackground.automatic.changer.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravatra.photobackground.automatic.changer.LaunchpadActivity;
import com.dravatra.photobackground.automatic.changer.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static View startButton(MainActivity activity) {
        // Runs the tasks waiting on the main looper first, so any posted visibility change has
        // happened before the button is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.startBtn);
    }

    private static void assertLaunchpadStarted(MainActivity activity) {
        // Fails with a NullPointerException if the click started no activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchpadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAdStartShowsAtOnceAndOpensLaunchpad() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = startButton(activity);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertLaunchpadStarted(activity);
    }

    @Test
    public void withAdStartShowsAfterFourSecondsAndAdDismissalOpensLaunchpad() {
        // The flag is used up by the next load call, so it is set before the activity is built and
        // loads its ad.
        InterstitialAd.fillNextLoad();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = startButton(activity);
        assertEquals(View.GONE, start.getVisibility());
        // Moves the looper clock forward 4 seconds without waiting in real time, running the
        // delayed task that shows the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertLaunchpadStarted(activity);
    }
}
