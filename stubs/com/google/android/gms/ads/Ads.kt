// Stand-in for the Google Mobile Ads SDK, the host of this adapter, which no registry here serves:
// only the types and members that the adapter calls. Every load fills, calling back on the main
// looper as the SDK does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.math.roundToInt

internal fun postToMainLooper(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

class VersionInfo(private val major: Int, private val minor: Int, private val micro: Int) {
    override fun toString() = "$major.$minor.$micro"
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).roundToInt()

    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).roundToInt()

    companion object {
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}

class AdLoader private constructor(private val builder: Builder) {
    /**
     * The request is ignored and the native ad's texts are built from the ad unit id, whereas the
     * SDK returns the creative it serves for that unit.
     */
    fun loadAd(request: AdManagerAdRequest) = postToMainLooper {
        val adUnitId = builder.adUnitId
        val nativeAd = NativeAd("Headline of $adUnitId", "Body of $adUnitId", "Open $adUnitId", "Advertiser of $adUnitId")
        builder.nativeAdListener?.onNativeAdLoaded(nativeAd)
        builder.adListener?.onAdLoaded()
    }

    class Builder(context: Context, internal val adUnitId: String) {
        internal var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        internal var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        /**
         * The options are dropped here, whereas the SDK's builder applies them to the ads it
         * loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(this)
    }
}
