// Stand-in for the ad service's InterstitialAd: the ad service is not rebuilt here.
// It "loads" at once, and show() puts up a toast in place of the ad, which is then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private Context context;
	private AdListener listener;
	private boolean carregado;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		carregado = true;
	}

	public boolean isLoaded() {
		return carregado;
	}

	public void show() {
		Toast.makeText(context, "Anúncio", Toast.LENGTH_SHORT).show();
		carregado = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
