/*
 * Copies the headline, body, call to action and advertiser of a loaded native ad into the mapper
 * fields that the mediation host reads, once, when the mapper is built.
 */
package com.alvarel.admob_adapter.shaded

import android.content.Context
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAd

internal class GamNativeAdMapper(
    context: Context, nativeAd: NativeAd,
) : UnifiedNativeAdMapper() {
    init {
        headline = nativeAd.headline
        body = nativeAd.body
        callToAction = nativeAd.callToAction
        advertiser = nativeAd.advertiser
    }
}
