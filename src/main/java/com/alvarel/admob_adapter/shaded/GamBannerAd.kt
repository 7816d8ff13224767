/*
 * Loads an inline adaptive Ad Manager banner for a mediation request and relays the banner view's
 * listener events to the mediation SDK. loadAd creates the view and reads the ad unit id from the
 * "parameter" server parameter. It then either fails the load at once or sizes the view and starts
 * the request with this object as its listener. onAdLoaded passes this object to onSuccess and
 * keeps the returned callback, and the click, close, impression and open handlers forward to that
 * callback, so they rely on onAdLoaded having run first.
 */
package com.alvarel.admob_adapter.shaded

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

class GamBannerAd(
    private val configuration: MediationBannerAdConfiguration,
    private val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
) : AdListener(), MediationBannerAd {
    private lateinit var adManagerAdView: AdManagerAdView
    private var adUnitId: String = ""
    private lateinit var bannerAdCallback: MediationBannerAdCallback

    fun loadAd() {
        // The view is created before the id check, so getView returns a view whenever loadAd has
        // run, even on the failure path.
        adManagerAdView = AdManagerAdView(configuration.context)
        val context: Context = configuration.context
        val serverParameters = configuration.serverParameters
        adUnitId = serverParameters.getString("parameter") ?: ""

        logMessage("loading Mediation Banner ad (GAM)")

        if (adUnitId.isEmpty()) {
            logMessage("loading canceled since parameter not received from AdMob mediation adapter.")
            loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val adSize: AdSize = configuration.adSize
            val adWidth = adSize.getWidthInPixels(context)
            val adHeight = adSize.getHeightInPixels(context)
            val metrics = Resources.getSystem().displayMetrics
            // Pixel size becomes dp using the device-wide density from Resources.getSystem(), not
            // the context's, so a 960 by 150 px slot at density 3.0 gives 320 by 50 dp.
            val adWidthInDp = Math.round(adWidth / metrics.density)
            val adHeightInDp = Math.round(adHeight / metrics.density)

            adManagerAdView.adUnitId = adUnitId
            // The second argument caps the height; the adaptive size may come out shorter.
            val size =
                AdSize.getInlineAdaptiveBannerAdSize(
                    adWidthInDp,
                    adHeightInDp,
                )
            adManagerAdView.setAdSize(size)
            adManagerAdView.adListener = this
            val adRequest = AdManagerAdRequest.Builder().build()
            adManagerAdView.loadAd(adRequest)
        }
    }

    /* AdManager mediation interface implementation */

    override fun getView(): View = adManagerAdView

    /* AdListener logic in GAM SDK */

    override fun onAdClicked() {
        super.onAdClicked()
        logMessage("ad clicked")
        bannerAdCallback.reportAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        logMessage("ad closed")
        bannerAdCallback.onAdClosed()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        logMessage("ad load failed due to $error")
        loadCallback.onFailure(error)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        logMessage("ad impression recorded")
        bannerAdCallback.reportAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        logMessage("ad loaded")
        // Until this assignment, any handler reading bannerAdCallback throws
        // UninitializedPropertyAccessException.
        bannerAdCallback = loadCallback.onSuccess(this)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        logMessage("ad opened")
        bannerAdCallback.onAdOpened()
    }

    private fun logMessage(message: String) {
        AdLogger.log("[Banner/$adUnitId] $message")
    }
}
