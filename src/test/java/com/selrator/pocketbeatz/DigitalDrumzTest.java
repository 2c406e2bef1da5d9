/*
 * Drives the drum screen through its intent action, with the kit chosen through the "list"
 * preference in Screens.drums. Pads are touched as views, and SoundPoolShadow then reads each
 * pad's pool to see which samples were played, which streams were stopped and whether the pool was
 * released. PADS, KITS and pools all share one pad index, so entry i of each describes the same
 * button. Other tests cover the options menu, the back key and the pause, restart and cancel paths
 * that relaunch the screen with fresh pools.
 */
package com.selrator.pocketbeatz;

import static com.selrator.pocketbeatz.Screens.drums;
import static com.selrator.pocketbeatz.Screens.started;
import static com.selrator.pocketbeatz.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DigitalDrumzTest {

	/**
	 * The pad index used by KITS and pools; hita to hite take indices 10 to 14.
	 */
	static final int[] PADS = {R.id.hit1, R.id.hit2, R.id.hit3, R.id.hit4, R.id.hit5, R.id.hit6, R.id.hit7, R.id.hit8,
			R.id.hit9, R.id.hit10, R.id.hita, R.id.hitb, R.id.hitc, R.id.hitd, R.id.hite};
	/**
	 * Indexed by kit number minus one, so kit "1" shows c_drumz, "2" shows e_drumz and "3" shows
	 * d_drumz.
	 */
	static final int[] LAYOUTS = {R.layout.c_drumz, R.layout.e_drumz, R.layout.d_drumz};
	/** Each kit's sample for each pad, in the order of PADS. */
	static final int[][] KITS = {
			{R.raw.loudlectro, R.raw.loudlectro2, R.raw.loudlectro3, R.raw.loudlectro4, R.raw.k19, R.raw.loudlectro5,
					R.raw.dk49z9, R.raw.dk9snrz9, R.raw.snarelayer229, R.raw.dk4chz9, R.raw.loudlectro6, R.raw.loudlectro9,
					R.raw.kicklayer379, R.raw.dkcab9, R.raw.dk4cymz9},
			{R.raw.dopebass19, R.raw.dopebass29, R.raw.dopebass39, R.raw.dopebass49, R.raw.dopedrum69, R.raw.dopebass89,
					R.raw.dopedrum49, R.raw.dopedrum39, R.raw.dopedrum29, R.raw.dopedrum59, R.raw.dopebass69, R.raw.dopebass99,
					R.raw.backscratch9, R.raw.dopebassz19, R.raw.crunkcrashlong9},
			{R.raw.bassz39, R.raw.bassz19, R.raw.drkthtc19, R.raw.galctac29, R.raw.kick19, R.raw.backspace9,
					R.raw.shhtz9, R.raw.tick9, R.raw.snare19, R.raw.tri19, R.raw.btszdc09, R.raw.arpplyledc29,
					R.raw.shht9, R.raw.ahhhcz9, R.raw.sndblstrc39}};

	/** The pool each pad plays on, in the order of PADS. */
	static Object[] pools(DigitalDrumz drums) {
		// Indices 4 and 6 to 9 (hit5, hit7 to hit10) all map to beatd, and every other pad has its
		// own pool, so the fifteen pads use eleven pools.
		return new Object[] {drums.beat, drums.beatb, drums.beatc, drums.beate, drums.beatd, drums.beatf, drums.beatd,
				drums.beatd, drums.beatd, drums.beatd, drums.beatg, drums.beath, drums.beatj, drums.beati, drums.beatk};
	}

	@Test
	public void eachKitShowsItsLayoutPlaysItsSamplesAndRequestsAnAd() throws Exception {
		// AdView keeps the request passed to loadAd in a private field and clears it in destroy,
		// so a non-null value after setup means an ad was requested.
		Field request = AdView.class.getDeclaredField("request");
		request.setAccessible(true);
		for (int kit = 0; kit < 3; kit++) {
			// The preference holds the kit as a string, so loop index 0 becomes "1".
			DigitalDrumz drums = drums(String.valueOf(kit + 1)).get();
			View shown = ((ViewGroup) drums.findViewById(android.R.id.content)).getChildAt(0);
			View expected = drums.getLayoutInflater().inflate(LAYOUTS[kit], null);
			// The layouts are told apart by their root background colour, which assumes each
			// root's background is a ColorDrawable.
			assertEquals(((ColorDrawable) expected.getBackground()).getColor(), ((ColorDrawable) shown.getBackground()).getColor());
			assertNotNull(request.get(drums.findViewById(R.id.adView)));
			for (int pad = 0; pad < PADS.length; pad++) {
				touch(drums.findViewById(PADS[pad]), MotionEvent.ACTION_DOWN);
				// The message names the kit (counted from 1) and the pad index, so a failure
				// points straight at the entry in KITS.
				assertTrue("kit " + (kit + 1) + " pad " + pad, SoundPoolShadow.of(pools(drums)[pad]).wasResourcePlayed(KITS[kit][pad]));
			}
		}
	}

	@Test
	public void singlePadsStopOnReleaseAndSharedPadsRingOut() throws Exception {
		DigitalDrumz drums = drums("1").get();
		for (int pad = 0; pad < PADS.length; pad++) {
			View button = drums.findViewById(PADS[pad]);
			SoundPoolShadow pool = SoundPoolShadow.of(pools(drums)[pad]);
			// A pad rests at alpha 0.65, dims to 0.30 while held and returns to 0.65 on release.
			assertEquals(0.65f, button.getAlpha(), 0.001f);
			touch(button, MotionEvent.ACTION_DOWN);
			assertEquals(0.30f, button.getAlpha(), 0.001f);
			// Exactly one play of this kit's sample per press; each pad is touched once, so a
			// count of 2 would mean one press played twice.
			assertEquals(1, pool.getResourcePlaybacks(KITS[0][pad]).size());
			touch(button, MotionEvent.ACTION_UP);
			assertEquals(0.65f, button.getAlpha(), 0.001f);
			// These are the beatd pads: pad 4 (hit5) and pads 6 to 9. For example, pad 7 counts as
			// shared, while pad 5 (hit6) does not.
			boolean shared = pad == 4 || pad >= 6 && pad <= 9;
			// play returns stream 1 here, the stream a single pad's release stops
			assertEquals("pad " + pad, shared ? Collections.emptyList() : Collections.singletonList(1), pool.stopped);
		}
		// shared pads overlap: a second press does not cut the first
		SoundPoolShadow shared = SoundPoolShadow.of(drums.beatd);
		// Clears the plays recorded by the loop above, so the check below sees only the two
		// presses that follow.
		shared.clearPlayed();
		touch(drums.findViewById(R.id.hit5), MotionEvent.ACTION_DOWN);
		touch(drums.findViewById(R.id.hit7), MotionEvent.ACTION_DOWN);
		assertTrue(shared.wasResourcePlayed(R.raw.k19) && shared.wasResourcePlayed(R.raw.dk49z9));
		assertTrue(shared.stopped.isEmpty());
	}

	@Test
	public void menuOpensAboutTheMenuScreenAndNoAds() {
		DigitalDrumz drums = drums("1").get();
		Menu menu = new RoboMenu(drums);
		drums.onCreateOptionsMenu(menu);
		assertEquals(3, menu.size());

		drums.onOptionsItemSelected(menu.findItem(R.id.aboutUs));
		// About and NoAdz are started for a result with request code 1. Robolectric also records
		// such a start in the plain started queue, which started then drains; Prefs is checked
		// only there.
		assertEquals(1, shadowOf(drums).getNextStartedActivityForResult().requestCode);
		started(drums, AboutUs.class);
		drums.onOptionsItemSelected(menu.findItem(R.id.preferences));
		started(drums, Prefs.class);
		drums.onOptionsItemSelected(menu.findItem(R.id.noads));
		assertEquals(1, shadowOf(drums).getNextStartedActivityForResult().requestCode);
		started(drums, NoAdz.class);
	}

	@Test
	public void backOpensTheMenuScreenAndKeepsTheDrums() {
		DigitalDrumz drums = drums("1").get();
		// Back must open the menu screen while the drum screen keeps running.
		drums.onBackPressed();
		started(drums, Prefs.class);
		assertFalse(drums.isFinishing());
	}

	@Test
	public void resumeAfterAPauseAloneRelaunchesForFreshPools() {
		// A pause followed directly by a resume, with no stop between them, must relaunch
		// DigitalDrumz and finish this instance, because the pause released its pools.
		ActivityController<DigitalDrumz> controller = drums("1").pause().resume();
		started(controller.get(), DigitalDrumz.class);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void pauseReleasesThePoolsAndRestartOrCanceledScreenRelaunch() throws Exception {
		ActivityController<DigitalDrumz> controller = drums("1");
		DigitalDrumz drums = controller.get();
		controller.pause();
		for (Object pool : pools(drums)) {
			// The pause must release every one of the eleven pools, including beatd, which is
			// checked five times.
			assertTrue(SoundPoolShadow.of(pool).released);
		}
		controller.stop();
		// Stores kit "3" (the activity it also builds is not used), so the relaunch after restart
		// must load kit 3. Pad hit1 playing bassz39, which is KITS[2][0], confirms this.
		drums("3");
		controller.restart();
		assertTrue(drums.isFinishing());
		DigitalDrumz fresh = Robolectric.buildActivity(DigitalDrumz.class, started(drums, DigitalDrumz.class)).setup().get();
		touch(fresh.findViewById(R.id.hit1), MotionEvent.ACTION_DOWN);
		assertTrue(SoundPoolShadow.of(fresh.beat).wasResourcePlayed(R.raw.bassz39));

		Menu menu = new RoboMenu(fresh);
		fresh.onCreateOptionsMenu(menu);
		fresh.onOptionsItemSelected(menu.findItem(R.id.noads));
		IntentForResult noAds = shadowOf(fresh).getNextStartedActivityForResult();
		// Drains the plain copy of the NOADZ start, so that started below sees the relaunch rather
		// than this intent.
		shadowOf(fresh).getNextStartedActivity(); // the NOADZ intent, checked in the menu test
		// Hands back RESULT_CANCELED for the NoAdz request, which must make the screen relaunch
		// itself and finish.
		shadowOf(fresh).receiveResult(noAds.intent, Activity.RESULT_CANCELED, null);
		started(fresh, DigitalDrumz.class);
		assertTrue(fresh.isFinishing());
	}
}
