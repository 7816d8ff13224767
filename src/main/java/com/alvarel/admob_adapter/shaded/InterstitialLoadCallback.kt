/*
 * Receives the Ad Manager interstitial load result for a GamInterstitialAd and writes it back into
 * that owner's fields and callbacks.
 */
package com.alvarel.admob_adapter.shaded

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialLoadCallback(private val owner: GamInterstitialAd) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.logMessage("ad load failed due to $error")
        owner.loadCallback.onFailure(error)
    }

    override fun onAdLoaded(result: AdManagerInterstitialAd) {
        owner.logMessage("ad loaded")
        // onSuccess runs before the owner is registered as the full-screen callback, so
        // interstitialAdCallback is set before any show event can reach the owner.
        owner.interstitialAdCallback = owner.loadCallback.onSuccess(owner)

        owner.adManagerInterstitialAd = result
        result.fullScreenContentCallback = owner
    }
}
