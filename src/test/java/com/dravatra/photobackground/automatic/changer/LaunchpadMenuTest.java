/*
 * Robolectric tests that drive the launchpad's floating menu, its share, rate and privacy buttons,
 * and the back-press exit dialog by clicking the bound views, then check view visibility, dialog
 * state and the intents the activity started. Before each test one front camera is registered and
 * a launchpad is started through TestDevice, which waits until its camera use cases are bound.
 * After each test the process-wide camera provider is shut down so the next test starts fresh.
 * Dialog buttons are clicked in whichever dialog ShadowDialog reports as latest, so each tap must
 * come right after the click that opens that dialog.
 */
package com.dravatra.photobackground.automatic.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchpadMenuTest {

    /**
     * The share text and the rate intent's data must both equal this string exactly.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.dravatra.photobackground.automatic.changer";

    private LaunchpadActivity activity;

    @Before
    public void setUp() {
        // The camera is added before the launch so the activity finds one when it binds its use
        // cases.
        TestDevice.add(TestDevice.FRONT, CameraCharacteristics.LENS_FACING_FRONT, false);
        activity = TestDevice.launchpad().get();
    }

    @After
    public void tearDown() throws Exception {
        // Unbinds and shuts down the process-wide provider so no bound camera state carries into
        // the next test.
        TestDevice.shutdown();
    }

    /**
     * Throws a NullPointerException if no dialog has been shown or the id is not in it.
     */
    private static void tapInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void settingsShowsThenHidesTheMenuWithAnimations() {
        // The settings button toggles the menu, so the first click shows the three items and the
        // second click hides them.
        activity.launchpadBinding.fbaSetting.performClick();
        assertEquals(View.VISIBLE, activity.launchpadBinding.fbaPrivacy.getVisibility());
        assertEquals(View.VISIBLE, activity.launchpadBinding.fbaRateUs.getVisibility());
        assertEquals(View.VISIBLE, activity.launchpadBinding.fbaShareApp.getVisibility());
        // The show animation is kept so the check at the end can tell that hiding replaced it with
        // another animation.
        Object shown = activity.launchpadBinding.fbaShareApp.getAnimation();
        assertNotNull(shown);
        assertNotNull(activity.launchpadBinding.fbaSetting.getAnimation());

        activity.launchpadBinding.fbaSetting.performClick();
        assertEquals(View.INVISIBLE, activity.launchpadBinding.fbaPrivacy.getVisibility());
        assertEquals(View.INVISIBLE, activity.launchpadBinding.fbaRateUs.getVisibility());
        assertEquals(View.INVISIBLE, activity.launchpadBinding.fbaShareApp.getVisibility());
        assertNotSame(shown, activity.launchpadBinding.fbaShareApp.getAnimation());
    }

    @Test
    public void shareSendsTheStoreLink() {
        activity.launchpadBinding.ivShareApp.performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so each intent is
        // read only once.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheStoreOnlyFromItsRateButton() {
        activity.launchpadBinding.ivRateUs.performClick();
        // Both "ask me later" and the cross close the dialog without starting anything, so the
        // null check below covers both taps.
        tapInLatestDialog(R.id.askMeLater_Btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.launchpadBinding.ivRateUs.performClick();
        tapInLatestDialog(R.id.cross_Btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.launchpadBinding.ivRateUs.performClick();
        // Only this button starts a view intent, with the store link as its data.
        tapInLatestDialog(R.id.rate_Btn);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    @Test
    public void privacyPolicyOpensThePrivacyPage() {
        activity.launchpadBinding.ivPrivacyPolicy.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/home", privacy.getDataString());
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesExits() {
        // "No" and the cross close the exit dialog while leaving the activity running.
        activity.onBackPressed();
        tapInLatestDialog(R.id.no_Btn);
        activity.onBackPressed();
        tapInLatestDialog(R.id.cross_Btn);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The dialog is held before the tap so the check after it is made on this same dialog.
        Dialog exit = ShadowDialog.getLatestDialog();
        tapInLatestDialog(R.id.yes_Btn);
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopenedLaunchpadHandlesItsOwnTaps() {
        activity.onBackPressed();
        tapInLatestDialog(R.id.yes_Btn);
        // A second launchpad is started after the first has finished, as happens when the app is
        // opened again.
        LaunchpadActivity reopened = TestDevice.launchpad().get();
        reopened.launchpadBinding.fbaSetting.performClick();
        assertEquals(View.VISIBLE, reopened.launchpadBinding.fbaPrivacy.getVisibility());
        // The view model factory is kept in a static field, so its listener must be replaced by
        // the new activity instead of still pointing at the finished one.
        Object factory = ReflectionHelpers.getStaticField(LaunchpadViewModel.LaunchpadViewModelFactory.class, "sInstance");
        assertSame(reopened, ReflectionHelpers.getField(factory, "viewListener"));
    }

    @Test
    public void rotatedLaunchpadHandlesItsOwnTaps() {
        // recreate destroys the activity and builds a new instance, as on rotation; get returns
        // that new instance.
        LaunchpadActivity rotated = TestDevice.launchpad().recreate().get();
        rotated.launchpadBinding.fbaSetting.performClick();
        assertEquals(View.VISIBLE, rotated.launchpadBinding.fbaPrivacy.getVisibility());
    }
}
