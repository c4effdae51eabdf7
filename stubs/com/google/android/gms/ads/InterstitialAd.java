// Stand-in for Google Mobile Ads' full-screen ad: there is no ad network here, so every load fails
// (network error, code 2) and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onAdFailedToLoad(2);
	}

	public void show() {
	}
}
