/*
 * Drives the Splash and jQuran activities on Robolectric's paused main looper, where time moves
 * only when the test idles it. Each activity shows the splash drawable at once. After 3 s it shows
 * a dialog that cannot be cancelled. Once the dialog's positive button is pressed, the activity
 * starts MainMenu exactly 4 s later and finishes. Finishing before the 3 s are up must leave no
 * dialog. A mock swapped into the startAppAd field checks that the ad's onResume and onPause
 * follow the activity's lifecycle.
 */
package com.evtadex.qurane_majeed_urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.startapp.android.publish.StartAppAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private void leadsToMainMenu(Class<? extends Activity> splash) {
		Activity activity = Robolectric.setupActivity(splash);
		assertEquals(R.drawable.splash, shadowOf(activity.findViewById(R.id.uiBackground2).getBackground()).getCreatedFromResId());
		// Nothing is shown before the clock moves, so the dialog cannot be shown directly in
		// onCreate.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// idleFor moves the looper's clock forward and runs every task that falls due within those
		// 3 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dlg.isShowing());
		assertEquals("Information", shadowOf(dlg).getTitle());
		assertEquals("Thank You For Download This Application", shadowOf(dlg).getMessage());
		assertFalse(shadowOf(dlg).isCancelable());

		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 3900 ms then 100 ms more places the launch of MainMenu exactly 4000 ms after the click:
		// not yet started at 3.9 s, started at 4 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainMenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void splashLeadsToMainMenu() {
		leadsToMainMenu(Splash.class);
	}

	@Test
	public void jQuranLeadsToMainMenu() {
		leadsToMainMenu(jQuran.class);
	}

	@Test
	public void leavingEarlyShowsNoDialog() {
		// A raw Class array, so each element is used through an unchecked conversion.
		for (Class<? extends Activity> splash : new Class[] { Splash.class, jQuran.class }) {
			// Finishing right after setup, before the 3 s delay elapses, must leave no dialog.
			Robolectric.setupActivity(splash).finish();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	private void adFollowsActivity(Class<? extends Activity> splash) {
		// Only create() runs here, so the mock can replace the field before onStart and onResume
		// reach it.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(splash).create();
		StartAppAd ad = mock(StartAppAd.class);
		// Reflection on the field name "startAppAd", so renaming that field breaks this test at
		// run time.
		ReflectionHelpers.setField(controller.get(), "startAppAd", ad);
		controller.start().resume();
		// verify without a count expects exactly one onResume call from start and resume.
		verify(ad).onResume();
		controller.pause();
		verify(ad).onPause();
	}

	@Test
	public void adsFollowTheActivity() {
		adFollowsActivity(Splash.class);
		adFollowsActivity(jQuran.class);
	}
}
