/*
 * Wraps an Ad Manager interstitial for one mediation request. loadAd reads the ad unit id from the
 * "parameter" server parameter and either fails at once or starts AdManagerInterstitialAd.load
 * with an InterstitialLoadCallback bound to this object. That callback stores the mediation
 * callback and the loaded ad in the internal fields and registers this object as the ad's
 * full-screen content callback. From then on, show, click, impression and dismiss events arrive
 * here and are forwarded to the mediation callback, and showAd displays the stored ad.
 */
package com.alvarel.admob_adapter.shaded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

class GamInterstitialAd(
    private val configuration: MediationInterstitialAdConfiguration,
    internal val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
) : FullScreenContentCallback(),
    MediationInterstitialAd {
    /**
     * Both fields are internal so InterstitialLoadCallback can assign them; each is set only on a
     * successful load, and touching either earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var interstitialAdCallback: MediationInterstitialAdCallback
    internal lateinit var adManagerInterstitialAd: AdManagerInterstitialAd
    private var adUnitId: String = ""

    fun loadAd() {
        val context = configuration.context
        val serverParameters = configuration.serverParameters
        adUnitId = serverParameters.getString("parameter") ?: ""

        logMessage("loading Mediation Interstitial ad (GAM)")

        if (adUnitId.isEmpty()) {
            logMessage("loading canceled since parameter not received from AdMob mediation adapter.")
            loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val adRequest = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(context, adUnitId, adRequest, InterstitialLoadCallback(this))
        }
    }

    /* FullScreenContentCallback logic in GAM SDK */

    override fun onAdClicked() {
        logMessage("ad clicked")
        interstitialAdCallback.reportAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        logMessage("fullscreen ad content dismissed by user")
        interstitialAdCallback.onAdClosed()
    }

    /**
     * The load has already succeeded, so a failed show is told to the interstitial callback only.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        logMessage("fullscreen ad content failed to show due to $error")
        interstitialAdCallback.onAdFailedToShow(error)
    }

    override fun onAdImpression() {
        logMessage("ad impression is recorded")
        interstitialAdCallback.reportAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        logMessage("fullscreen ad content is shown")
        interstitialAdCallback.onAdOpened()
    }

    /* AdManager mediation interface implementation */

    override fun showAd(context: Context) {
        logMessage("ad is showing")
        // The cast needs an Activity context, and any other context throws ClassCastException
        // here. Calling this before a successful load fails on the uninitialized ad field.
        adManagerInterstitialAd.show(context as Activity)
    }

    /**
     * This is internal so InterstitialLoadCallback logs with the same prefix, which carries the ad
     * unit id set in loadAd.
     */
    internal fun logMessage(message: String) {
        AdLogger.log("[Interstitial/$adUnitId] $message")
    }
}
