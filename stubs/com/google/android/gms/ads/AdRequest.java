/*
 * Stand-in for the ad service's request, which can't be had here. It carries no options, as the
 * app builds it with none.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
