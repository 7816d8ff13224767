/*
 * A single object serves as every callback interface the adapter may call, so a test can pass it
 * to any load method and then read one ordered list of events. Its type parameters only exist to
 * satisfy MediationAdLoadCallback; onSuccess hands Host itself back as the ad's callback.
 */
package com.alvarel.admob_adapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The host's side of one request, as the Google Mobile Ads SDK would take it: it keeps the loaded
 * ad and records what reaches its callbacks, printing each event under name when one is given.
 */
@Suppress("UNCHECKED_CAST")
class Host<AdT, CallbackT>(private val name: String? = null) :
    MediationAdLoadCallback<AdT, CallbackT>,
    InitializationCompleteCallback,
    MediationBannerAdCallback,
    MediationInterstitialAdCallback,
    MediationNativeAdCallback,
    MediationRewardedAdCallback {
    val events = mutableListOf<String>()
    var ad: AdT? = null

    private fun record(event: String) {
        events += event
        // Output is printed only for a named Host, as in MediationExample; unit tests leave the
        // name null and just read events.
        if (name != null) println("[$name] $event")
    }

    override fun onSuccess(mediationAd: AdT): CallbackT {
        ad = mediationAd
        record("loaded")
        // The cast is unchecked, but it holds for every callback type used here, because Host
        // implements all of those interfaces.
        return this as CallbackT
    }

    /**
     * Both onFailure overloads record the same text, so tests need not know which overload the
     * adapter called.
     */
    override fun onFailure(adError: AdError) = record("failed: ${adError.message}")

    override fun onFailure(error: String) = record("failed: $error")

    override fun onInitializationSucceeded() = record("initialized")

    override fun reportAdClicked() = record("clicked")

    override fun reportAdImpression() = record("impression")

    override fun onAdOpened() = record("opened")

    override fun onAdClosed() = record("closed")

    override fun onAdFailedToShow(adError: AdError) = record("failed to show: ${adError.message}")

    override fun onAdFailedToShow(error: String) = record("failed to show: $error")

    /**
     * RewardItem("coins", 10) from the stub is recorded as "reward: 10 coins".
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) = record("reward: ${rewardItem.amount} ${rewardItem.type}")
}
