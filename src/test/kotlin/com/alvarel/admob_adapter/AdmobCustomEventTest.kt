/*
 * Drives the adapter against the stub SDK under Robolectric, passing a Host as the callback of
 * each request and checking the ordered list of events that Host records for every format. The
 * stub SDK delivers every load result through the main looper, so each test idles that looper
 * after loading and before it reads host.ad or the events. Other tests check the version strings,
 * the failure when the ad unit parameter is missing, the gating of debug logs and a debug flag
 * read from a system property.
 */
package com.alvarel.admob_adapter

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.alvarel.admob_adapter.shaded.DebugFlags
import com.alvarel.admob_adapter.shaded.GamNativeAd
import com.alvarel.admob_adapter.shaded.RewardedAdAdapter
import com.alvarel.admob_adapter.shaded.RewardedLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class AdmobCustomEventTest {
    /**
     * JUnit 4 builds a new instance of the test class for each test method, so every test gets its
     * own adapter and no state carries over through this field.
     */
    private val adapter = AdmobCustomEvent()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The ad unit id goes under the key "parameter"; null leaves the key out entirely, which lets
     * the missing-parameter test cover both an absent key and an empty value.
     */
    private fun parameters(adUnitId: String? = "unit-1") =
        Bundle().apply { if (adUnitId != null) putString("parameter", adUnitId) }

    /**
     * Runs every task queued on the main looper, which is where the stub SDK posts its load
     * results; without this, host.ad stays null and the event list stays empty after a load.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds an activity that has been created, started and resumed, because the rewarded test
     * expects showAd to fail when it is given the application context instead of an Activity.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun bannerConfiguration(parameters: Bundle) =
        MediationBannerAdConfiguration(context, parameters, AdSize(320, 50))

    private fun nativeConfiguration(parameters: Bundle) =
        MediationNativeAdConfiguration(context, parameters, NativeAdOptions())

    @Test
    fun initializeReportsSuccess() {
        val host = Host<Unit, Unit>()
        // No idle() follows this call, so "initialized" is expected to be recorded synchronously
        // during initialize itself.
        adapter.initialize(context, host, emptyList())
        assertEquals(listOf("initialized"), host.events)
    }

    @Test
    fun versions() {
        // Both values compare as strings through the stub VersionInfo, whose toString joins major,
        // minor and micro with dots.
        assertEquals("22.1.0", adapter.getSDKVersionInfo().toString())
        assertEquals("1.0.0", adapter.getVersionInfo().toString())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun bannerLoadsSizedViewAndForwardsItsEvents() {
        val host = Host<MediationBannerAd, MediationBannerAdCallback>()
        adapter.loadBannerAd(bannerConfiguration(parameters()), host)
        idle()

        val view = host.ad!!.getView() as AdManagerAdView
        assertEquals("unit-1", view.adUnitId)
        // The view is expected to keep the size in dp exactly as the configuration gave it, not a
        // size in pixels.
        assertEquals(listOf(320, 50), view.getAdSize()!!.run { listOf(width, height) })
        // Calls the listener that the adapter set on the view directly, so the test shows that
        // each AdListener event maps to exactly one host event and that they keep this order.
        view.adListener!!.run {
            onAdClicked()
            onAdImpression()
            onAdOpened()
            onAdClosed()
            onAdFailedToLoad(LoadAdError(3, "No fill.", "test"))
        }
        // The "loaded" entry comes first because the stub view's loadAd calls onAdLoaded during
        // idle(), before any of the direct calls above.
        assertEquals(listOf("loaded", "clicked", "impression", "opened", "closed", "failed: No fill."), host.events)
    }

    @Test
    fun interstitialLoadsAndShowsOnAnActivity() {
        val host = Host<MediationInterstitialAd, MediationInterstitialAdCallback>()
        adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, parameters()), host)
        idle()
        // The stub show fires showed, impression and dismissed synchronously, and the host expects
        // them as opened, impression and closed.
        host.ad!!.showAd(activity())
        assertEquals(listOf("loaded", "opened", "impression", "closed"), host.events)

        host.events.clear()
        (host.ad as FullScreenContentCallback).onAdFailedToShowFullScreenContent(AdError(1, "Not shown.", "test"))
        assertEquals(listOf("failed to show: Not shown."), host.events)
    }

    @Test
    fun nativeHandsTheHostAMapperOfTheLoadedAd() {
        val host = Host<UnifiedNativeAdMapper, MediationNativeAdCallback>()
        adapter.loadNativeAd(nativeConfiguration(parameters()), host)
        idle()
        assertEquals(listOf("loaded"), host.events)
        // The stub AdLoader builds each text from the ad unit id, so "unit-1" yields "Headline of
        // unit-1", "Body of unit-1", "Open unit-1" and "Advertiser of unit-1".
        assertEquals(
            listOf("Headline of unit-1", "Body of unit-1", "Open unit-1", "Advertiser of unit-1"),
            host.ad!!.run { listOf(headline, body, callToAction, advertiser) },
        )

        // This part drives GamNativeAd directly, with a Host of its own, so that click and
        // impression forwarding can be called; the mapper handed to the host gives no way to
        // trigger them.
        val events = Host<UnifiedNativeAdMapper, MediationNativeAdCallback>()
        GamNativeAd(nativeConfiguration(parameters()), events).run {
            loadAd()
            idle()
            onAdClicked()
            onAdImpression()
        }
        assertEquals(listOf("loaded", "clicked", "impression"), events.events)
    }

    @Test
    fun rewardedLoadsAndShowsWithItsRewardOnce() {
        val host = Host<MediationRewardedAd, MediationRewardedAdCallback>()
        adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, parameters()), host)
        idle()
        host.ad!!.showAd(activity())
        // The second show is expected to fail with the not-ready message, so the adapter must
        // treat the ad as spent once it has been shown.
        host.ad!!.showAd(activity())
        assertEquals(
            listOf(
                "loaded", "opened", "impression", "reward: 10 coins", "closed",
                "failed to show: ad failed to show as the rewarded ad wasn't ready yet.",
            ),
            host.events,
        )
    }

    @Test
    fun rewardedWithoutAnActivityOrAfterALoadErrorFails() {
        val host = Host<MediationRewardedAd, MediationRewardedAdCallback>()
        adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, parameters()), host)
        idle()
        // The application context is not an Activity, so the show is expected to fail at once; the
        // load error fed in next must then reach the host through onFailure.
        host.ad!!.showAd(context)
        RewardedLoadCallback(host.ad as RewardedAdAdapter).onAdFailedToLoad(LoadAdError(3, "No fill.", "test"))
        assertEquals(
            listOf("loaded", "failed to show: ad failed to show as there was no activity context.", "failed: No fill."),
            host.events,
        )
    }

    @Test
    fun everyFormatFailsAtOnceWithoutTheParameter() {
        // parameters(null) leaves the key out and parameters("") stores an empty string; every
        // format must give exactly one failure and never record "loaded" in either case.
        for (parameters in listOf(parameters(null), parameters(""))) {
            val banner = Host<MediationBannerAd, MediationBannerAdCallback>()
            val interstitial = Host<MediationInterstitialAd, MediationInterstitialAdCallback>()
            val native = Host<UnifiedNativeAdMapper, MediationNativeAdCallback>()
            val rewarded = Host<MediationRewardedAd, MediationRewardedAdCallback>()
            adapter.loadBannerAd(bannerConfiguration(parameters), banner)
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, parameters), interstitial)
            adapter.loadNativeAd(nativeConfiguration(parameters), native)
            adapter.loadRewardedAd(MediationRewardedAdConfiguration(context, parameters), rewarded)
            idle()
            for (host in listOf(banner, interstitial, native, rewarded)) {
                assertEquals(listOf("failed: Parameter not received from AdMob mediation adapter."), host.events)
            }
        }
    }

    @Test
    fun debugLogsReachAndroidLogOnlyWhenEnabled() {
        // The flag is global, so it is turned off again straight after the load; otherwise it
        // would leak into the tests that follow.
        AlvarelAdmobAdapter.enableDebugLogs = true
        adapter.loadBannerAd(bannerConfiguration(parameters()), Host())
        AlvarelAdmobAdapter.enableDebugLogs = false
        // Collects the log lines tagged "[PAA]" as pairs of level and message, so the assertion
        // can check both the DEBUG level and the exact text.
        val lines = ShadowLog.getLogsForTag("[PAA]").map { it.type to it.msg }
        assertTrue(lines.contains(Log.DEBUG to "[Banner/unit-1] loading Mediation Banner ad (GAM)"))

        // Clears the log first, so that only output from the second load, made with the flag off,
        // is counted.
        ShadowLog.clear()
        adapter.loadBannerAd(bannerConfiguration(parameters()), Host())
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("[PAA]"))

        // With the system property set, getDebugFlag is expected to return the property's value
        // instead of the default that is passed in.
        ShadowSystemProperties.override("debug.alvarel.admob_adapter.flag.debug", "true")
        assertEquals("true", DebugFlags.getDebugFlag("false"))
    }
}
