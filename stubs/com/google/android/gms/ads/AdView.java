/*
 * Stand-in for the ad service's banner view, which can't be had here. It is a plain View that a
 * layout can hold; loadAd keeps the request it was given and shows no ad, and destroy drops it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	public void destroy() {
		request = null;
	}
}
