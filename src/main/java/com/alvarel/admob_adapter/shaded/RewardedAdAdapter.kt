/*
 * Bridges one loaded rewarded ad to the mediation layer: it holds the ad and the mediation
 * callback, shows the ad, and forwards full-screen events and rewards to that callback.
 * RewardedLoadCallback fills rewardedAd and callback on load, and until then each forward is
 * skipped by the null-safe calls. Dismissal or a failed show clears the ad, so a later showAd
 * reports it as not ready.
 */
package com.alvarel.admob_adapter.shaded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd

internal class RewardedAdAdapter(
    internal val configuration: MediationRewardedAdConfiguration,
    internal val loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
) : FullScreenContentCallback(), MediationRewardedAd {
    /**
     * Set after a successful load and cleared on dismissal or show failure; showAd needs it
     * non-null.
     */
    internal var rewardedAd: RewardedAd? = null
    internal var callback: MediationRewardedAdCallback? = null
    /**
     * Only read to build the log prefix in logMessage.
     */
    internal var adUnitId: String = ""

    override fun onAdClicked() {
        logMessage("ad clicked")
        callback?.reportAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        logMessage("fullscreen ad content dismissed by user")

        // Cleared before onAdClosed, so a show requested from that callback gets the not-ready
        // error instead of reusing the spent ad.
        clearRewardedAd()
        callback?.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        logMessage("fullscreen ad content failed to show due to $adError")

        clearRewardedAd()
        callback?.onAdFailedToShow(adError)
    }

    override fun onAdImpression() {
        logMessage("ad impression is recorded")
        callback?.reportAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        logMessage("fullscreen ad content is shown")
        callback?.onAdOpened()
    }

    override fun showAd(context: Context) {
        logMessage("ad is showing")

        // RewardedAd.show needs an Activity, so other contexts fail at once without touching the
        // ad.
        if (context !is Activity) {
            val error = "ad failed to show as there was no activity context."
            logMessage(error)
            callback?.onAdFailedToShow(error)
            return
        }

        // The local copy lets the null check smart-cast the mutable property.
        val rewardedAd = rewardedAd
        if (rewardedAd == null) {
            val error = "ad failed to show as the rewarded ad wasn't ready yet."
            logMessage(error)
            callback?.onAdFailedToShow(error)
            return
        }

        // The reward arrives through reportReward, separately from the full-screen events.
        rewardedAd.show(context, ::reportReward)
    }

    internal fun clearRewardedAd() {
        rewardedAd = null
    }

    internal fun logMessage(message: String) {
        AdLogger.log("[Rewarded/$adUnitId] $message")
    }

    private fun reportReward(rewardItem: RewardItem) {
        val type = rewardItem.type
        val amount = rewardItem.amount

        logMessage("user earned the reward $amount($type).")

        callback?.onUserEarnedReward(rewardItem)
    }
}
