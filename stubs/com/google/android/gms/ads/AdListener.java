// Stand-in for AdMob's ad listener: an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Only this callback exists here; AdMob's listener has several more.
	 */
	public void onAdLoaded() {}
}
