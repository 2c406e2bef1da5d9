/*
 * Launches the app's launcher activity and checks the splash screen. It must be full screen and
 * play the splash sound. Some time later it starts the menu screen for a result through the
 * INSTRUCTER action, and it finishes when paused. The sound's data source is registered with
 * ShadowMediaPlayer before launch so the player can be prepared and started.
 */
package com.selrator.pocketbeatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launchPlaysTheSplashSoundThenOpensTheMenuScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the host's media data for the sound, which Robolectric can't read from the file
		DataSource sound = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.splashsoundz);
		// MediaInfo(250, 0) gives a duration of 250 ms with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(250, 0));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).setup();
		Splash splash = controller.get();

		// The launcher intent must resolve to Splash itself.
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.ourSong).getState());
		assertEquals(sound, shadowOf(splash.ourSong).getDataSource());
		// Nothing has been started right after setup, so the menu screen opens only later.
		assertNull(shadowOf(splash).peekNextStartedActivityForResult());

		IntentForResult next = null;
		// Polls on the wall clock rather than idling the looper, sleeping 50 ms between checks for
		// up to 10 seconds. If nothing arrives, next stays null and the action check below fails
		// with a NullPointerException.
		for (long deadline = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < deadline; Thread.sleep(50)) {
			next = shadowOf(splash).getNextStartedActivityForResult();
		}
		assertEquals("com.selrator.pocketbeatz.INSTRUCTER", next.intent.getAction());
		// The INSTRUCTER intent must resolve to Prefs, whose screen must include the kit
		// ListPreference.
		Prefs prefs = Robolectric.buildActivity(Prefs.class, Screens.started(splash, Prefs.class)).setup().get();
		assertTrue(prefs.findPreference("list") instanceof ListPreference);

		// Pausing the splash screen must finish it, so that it does not stay open behind the menu
		// screen.
		controller.pause();
		assertTrue(splash.isFinishing());
	}
}
