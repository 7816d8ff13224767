// Stand-in for the Google Mobile Ads SDK's native ads (see ../Ads.kt).
package com.google.android.gms.ads.nativead

/**
 * A plain holder of four texts, unlike the SDK's abstract NativeAd.
 */
class NativeAd(val headline: String?, val body: String?, val callToAction: String?, val advertiser: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions
