// Stand-in for the Google Mobile Ads SDK's Ad Manager classes (see ../Ads.kt).
package com.google.android.gms.ads.admanager

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.postToMainLooper

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}

class AdManagerAdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun getAdSize() = size

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(request: AdManagerAdRequest) = postToMainLooper { adListener?.onAdLoaded() }
}

class AdManagerInterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Reports showed, impression and dismissed in one go with nothing on screen; the SDK dismisses
     * only when the user closes the ad.
     */
    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        fun load(
            context: Context,
            adUnitId: String,
            request: AdManagerAdRequest,
            loadCallback: AdManagerInterstitialAdLoadCallback,
        ) = postToMainLooper { loadCallback.onAdLoaded(AdManagerInterstitialAd(adUnitId)) }
    }
}

abstract class AdManagerInterstitialAdLoadCallback {
    open fun onAdLoaded(result: AdManagerInterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
