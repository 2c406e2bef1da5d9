package com.selrator.pocketbeatz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the tests share: starting screens the way the app does, and touching pads. */
final class Screens {

	private Screens() {
	}

	/** The intent that the activity started last, checked to resolve through the manifest to the screen given. */
	static Intent started(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		ResolveInfo target = from.getPackageManager().resolveActivity(intent, 0);
		assertEquals(screen.getName(), target.activityInfo.name);
		return intent;
	}

	/** A drum screen started by its action, with the kit given chosen. */
	static ActivityController<DigitalDrumz> drums(String kit) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("list", kit).commit();
		return Robolectric.buildActivity(DigitalDrumz.class, new Intent("com.selrator.pocketbeatz.DIGITALDRUMZ")).setup();
	}

	static void touch(View pad, int action) {
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}
}
