/*
 * Loads a native ad through an AdLoader for a mediation request and relays its listener events to
 * the mediation SDK. loadAd reads the ad unit id from the "parameter" server parameter and fails
 * at once if it is absent. Otherwise it builds a loader with the request's native ad options and
 * this object as listener. The loaded NativeAd goes to the companion's onNativeAdLoaded, which
 * wraps it in a GamNativeAdMapper, passes that to onSuccess and keeps the returned callback that
 * the click, close, impression and open handlers use.
 */
package com.alvarel.admob_adapter.shaded

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAd

class GamNativeAd(
    private val configuration: MediationNativeAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
) : AdListener() {
    private var adUnitId: String = ""
    private lateinit var nativeAdCallback: MediationNativeAdCallback

    fun loadAd() {
        val context: Context = configuration.context
        val serverParameters = configuration.serverParameters
        adUnitId = serverParameters.getString("parameter") ?: ""

        logMessage("loading Mediation Native ad (GAM)")

        if (adUnitId.isEmpty()) {
            logMessage("loading canceled since parameter not received from AdMob mediation adapter.")
            loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
            // The return stops the loader from being built for an empty id, so only one of
            // onFailure or a load request happens.
            return
        }

        val adLoader =
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad -> onNativeAdLoaded(context, this, ad) }
                .withAdListener(this)
                .withNativeAdOptions(configuration.nativeAdOptions)
                .build()
        val adRequest = AdManagerAdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /* AdListener logic in GAM SDK */

    override fun onAdClicked() {
        super.onAdClicked()
        logMessage("ad clicked")
        nativeAdCallback.reportAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        logMessage("ad closed")
        nativeAdCallback.onAdClosed()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        logMessage("ad load failed due to $error")
        loadCallback.onFailure(error)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        logMessage("ad impression recorded")
        nativeAdCallback.reportAdImpression()
    }

    /**
     * nativeAdCallback is assigned in onNativeAdLoaded, so the handlers that use it expect the
     * forNativeAd lambda to have run first. The load itself is reported there, through onSuccess.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        logMessage("ad loaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        logMessage("ad opened")
        nativeAdCallback.onAdOpened()
    }

    private fun logMessage(message: String) {
        AdLogger.log("[NativeAd/$adUnitId] $message")
    }

    companion object {
        /**
         * As a companion member it can write the owner's private nativeAdCallback and read its
         * private loadCallback.
         */
        private fun onNativeAdLoaded(context: Context, owner: GamNativeAd, ad: NativeAd) {
            val adMapper = GamNativeAdMapper(context, ad)
            owner.nativeAdCallback = owner.loadCallback.onSuccess(adMapper)
        }
    }
}
