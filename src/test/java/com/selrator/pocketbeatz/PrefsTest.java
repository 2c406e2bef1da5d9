/*
 * Exercises the menu screen, which is rebuilt from its PREFS action before each test. Entries are
 * tapped through the screen's ListView by key, and the main looper is idled so that dialog work
 * posted by those taps can run. The tests cover storing the kit choice so the drum screen loads
 * it, which screen each entry opens, and the confirmation dialog that back raises before going to
 * the home screen.
 */
package com.selrator.pocketbeatz;

import static com.selrator.pocketbeatz.Screens.started;
import static com.selrator.pocketbeatz.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	/**
	 * A fresh screen for each test, set up by openMenuScreen.
	 */
	private Prefs prefs;

	@Before
	public void openMenuScreen() {
		prefs = Robolectric.buildActivity(Prefs.class, new Intent("com.selrator.pocketbeatz.PREFS")).setup().get();
	}

	/** Taps the entry with the key given in the screen's list, as a user does. */
	private void click(String key) {
		// Several entries use the text of a string resource as their key, so callers pass
		// prefs.getString(...) for those. A key that no entry has fails the test instead of doing
		// nothing.
		ListView list = prefs.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int position = 0; position < adapter.getCount(); position++) {
			if (key.equals(((Preference) adapter.getItem(position)).getKey())) {
				// performItemClick routes through the list's item click handling, which is how a
				// tap on a preference reaches the screen.
				list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
				return;
			}
		}
		fail("no entry " + key);
	}

	private static void idle() {
		// Runs the tasks posted to the main looper within the next 100 ms, such as showing or
		// dismissing a dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void pickingTheSecondKitStoresItForTheDrums() throws Exception {
		click("list");
		idle();
		// Choosing item 1, the second kit, must store "2" under "list".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(prefs).getString("list", null));

		click(prefs.getString(R.string.myCoolButton));
		// The drum screen is built from the intent that the entry started, so hit1 must play
		// dopebass19, which is KITS[1][0] for kit 2.
		DigitalDrumz drums = Robolectric.buildActivity(DigitalDrumz.class, started(prefs, DigitalDrumz.class)).setup().get();
		touch(drums.findViewById(R.id.hit1), MotionEvent.ACTION_DOWN);
		assertTrue(SoundPoolShadow.of(drums.beat).wasResourcePlayed(R.raw.dopebass19));
	}

	@Test
	public void aboutEntryOpensAboutAndTheOthersOpenTheDrums() {
		// The myCoolrButton entry opens About; each of the thirteen entries below must open the
		// drum screen.
		click(prefs.getString(R.string.myCoolrButton));
		started(prefs, AboutUs.class);
		for (int key : new int[] {R.string.myCoolButton, R.string.myCoolaButton, R.string.myCoolbButton, R.string.myCoolcButton,
				R.string.myCooldButton, R.string.myCooleButton, R.string.myCoolfButton, R.string.myCoolgButton, R.string.myCoolhButton,
				R.string.myCooliButton, R.string.myCooljButton, R.string.myCoolkButton, R.string.myCoollButton}) {
			click(prefs.getString(key));
			started(prefs, DigitalDrumz.class);
		}
	}

	@Test
	public void backAsksBeforeLeavingForHome() {
		prefs.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage());
		// Choosing the negative button must keep the screen open and start nothing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prefs.isFinishing());
		assertNull(shadowOf(prefs).getNextStartedActivity());

		prefs.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent home = shadowOf(prefs).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The flags are compared for equality, so no flag other than FLAG_ACTIVITY_NEW_TASK may be
		// set on the home intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
		assertTrue(prefs.isFinishing());
	}
}
