/*
 * Plays the host through one full session against the stub SDK: it initializes the adapter, then
 * loads a banner, an interstitial, a native ad and a rewarded ad under the same ad unit id. Each
 * Host is named, so its events print as they happen, and debug logging is on for the whole run.
 * The loads are only queued; a single idle delivers them all, after which the loaded ads are
 * printed or shown on an activity.
 */
package com.alvarel.admob_adapter

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Does the host's part, as the Google Mobile Ads SDK would: loads each format under one ad unit
 * id, shows what can be shown and prints what reaches the host, with the adapter's debug log.
 * Run it with `mvn -q test -Dtest=MediationExample`.
 */
@RunWith(RobolectricTestRunner::class)
class MediationExample {
    @Test
    fun run() {
        // Sends android.util.Log output to standard out, so the adapter's debug lines interleave
        // with the hosts' printed events.
        ShadowLog.stream = System.out
        AlvarelAdmobAdapter.enableDebugLogs = true
        val context = RuntimeEnvironment.getApplication()
        val parameters = Bundle().apply { putString("parameter", "/6499/example/ad-unit") }
        val adapter = AdmobCustomEvent()
        // Unit fills both type parameters because initialize uses Host only as an
        // InitializationCompleteCallback.
        adapter.initialize(context, Host<Unit, Unit>("initialize"), emptyList())

        val banner = Host<MediationBannerAd, MediationBannerAdCallback>("banner")
        adapter.loadBannerAd(MediationBannerAdConfiguration(context, parameters, AdSize(320, 50)), banner)
        val interstitial = Host<MediationInterstitialAd, MediationInterstitialAdCallback>("interstitial")
        adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, parameters), interstitial)
        val native = Host<UnifiedNativeAdMapper, MediationNativeAdCallback>("native")
        adapter.loadNativeAd(MediationNativeAdConfiguration(context, parameters, NativeAdOptions()), native)
        val rewarded = Host<MediationRewardedAd, MediationRewardedAdCallback>("rewarded")
        adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, parameters), rewarded)
        // All four loads have been posted by now, and one idle delivers them in the order they
        // were posted.
        shadowOf(Looper.getMainLooper()).idle()

        // The safe calls print null or skip the line instead of throwing if a load has failed and
        // left ad unset.
        println("[banner] view: ${banner.ad?.getView()}")
        native.ad?.run { println("[native] $headline | $body | $callToAction | $advertiser") }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Showing needs an Activity, so the interstitial and rewarded ads are shown only after one
        // has been built.
        interstitial.ad?.showAd(activity)
        rewarded.ad?.showAd(activity)
        AlvarelAdmobAdapter.enableDebugLogs = false
    }
}
