// Stand-in for AdMob's interstitial: an ad service that is not rebuilt here. Every load succeeds
// at once and tells the listener; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Calls back inside loadAd; AdMob calls back later.
		listener.onAdLoaded();
	}

	public void show() {}
}
