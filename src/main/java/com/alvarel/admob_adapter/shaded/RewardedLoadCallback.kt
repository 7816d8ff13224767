/*
 * Receives the load result for a RewardedAdAdapter and passes it on to the mediation load
 * callback.
 */
package com.alvarel.admob_adapter.shaded

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoadCallback(private val adapter: RewardedAdAdapter) :
    RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adapter.logMessage("ad load failed due to $adError")

        adapter.clearRewardedAd()
        adapter.loadCallback.onFailure(adError)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        adapter.logMessage("ad loaded")

        // onSuccess returns the per-ad callback that the adapter forwards events to; it is stored
        // before rewardedAd, which showAd checks, so a ready ad already has its callback.
        adapter.callback = adapter.loadCallback.onSuccess(adapter)
        adapter.rewardedAd = rewardedAd.apply { fullScreenContentCallback = adapter }
    }
}
