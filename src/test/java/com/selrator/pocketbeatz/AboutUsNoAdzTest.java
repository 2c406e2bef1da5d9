/*
 * Checks two screens that are opened by their intent actions. The about screen must show five text
 * views, each with one tappable link. On the about screen a held-down back key is ignored and a
 * fresh press finishes it; the NoAdz screen finishes on its first press. In both cases the screen
 * reports RESULT_CANCELED with a non-null result intent.
 */
package com.selrator.pocketbeatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsNoAdzTest {

	/**
	 * A key press with repeat count 0, as a first tap gives; the first test derives a repeated
	 * copy from it.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void aboutHoldsTappableLinksAndOnlyTheFirstBackPressCancels() {
		AboutUs about = Robolectric.buildActivity(AboutUs.class, new Intent("com.selrator.pocketbeatz.ABOUTUS")).setup().get();
		for (int id : new int[] {R.id.textView5, R.id.textView6, R.id.textView8, R.id.textView9, R.id.textView29}) {
			TextView text = about.findViewById(id);
			assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
			// Each view must hold exactly one URLSpan across its whole text, so a view with zero
			// links or with two links fails here.
			assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
		}
		// changeTimeRepeat copies BACK with event time 0 and repeat count 1, as a held-down key
		// sends; the screen must stay open, so that only the fresh press below finishes it.
		about.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(BACK, 0, 1));
		assertFalse(about.isFinishing());
		about.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(about.isFinishing());
		// The result is checked through the shadow because a finishing activity in Robolectric
		// still exposes the code and intent it set.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(about).getResultCode());
		assertNotNull(shadowOf(about).getResultIntent());
	}

	@Test
	public void noAdsShowsItsTextAndBackCancels() {
		NoAdz noAds = Robolectric.buildActivity(NoAdz.class, new Intent("com.selrator.pocketbeatz.NOADZ")).setup().get();
		// Inflating R.layout.noads again gives the text the screen should show, which is compared
		// with the root child of the content frame.
		TextView expected = (TextView) noAds.getLayoutInflater().inflate(R.layout.noads, null);
		TextView shown = (TextView) ((ViewGroup) noAds.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(expected.getText(), shown.getText());
		noAds.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(noAds.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(noAds).getResultCode());
		assertNotNull(shadowOf(noAds).getResultIntent());
	}
}
