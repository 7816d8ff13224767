/*
 * Acts as the Google Mobile Ads mediation adapter that the mediation SDK calls. It reports fixed
 * version numbers, reports initialization as done at once, and hands each banner, interstitial,
 * native or rewarded load request to a new wrapper built around that request's configuration and
 * load callback. Banner, interstitial and native requests go to the Gam* classes, which read the
 * ad unit id from the server parameter "parameter" and load it through the Ad Manager SDK.
 * Rewarded requests are set up inline here, with the same missing-parameter check, and then passed
 * to RewardedAd.load.
 */
package com.alvarel.admob_adapter

import android.content.Context
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.rewarded.RewardedAd
import com.alvarel.admob_adapter.shaded.AdLogger
import com.alvarel.admob_adapter.shaded.GamBannerAd
import com.alvarel.admob_adapter.shaded.GamInterstitialAd
import com.alvarel.admob_adapter.shaded.GamNativeAd
import com.alvarel.admob_adapter.shaded.RewardedAdAdapter
import com.alvarel.admob_adapter.shaded.RewardedLoadCallback

class AdmobCustomEvent : Adapter() {
    override fun getSDKVersionInfo(): VersionInfo {
        val versionString = VersionInfo(22, 1, 0).toString()
        // String.split with a String argument matches the delimiter literally, not as a regular
        // expression.
        val splits = versionString.split("\\.")

        if (splits.size >= 3) {
            // toInt throws NumberFormatException on a part that is not a plain integer, and
            // nothing here catches it.
            val major = splits[0].toInt()
            val minor = splits[1].toInt()
            val micro = splits[2].toInt()

            return VersionInfo(major, minor, micro)
        }

        val versionInfo = VersionInfo(22, 1, 0)
        AdLogger.log("AdMob SDK Version: $versionInfo")
        return versionInfo
    }

    override fun getVersionInfo(): VersionInfo {
        val versionString = VersionInfo(1, 0, 0).toString()
        val splits = versionString.split("\\.")

        // Four parts fold into three numbers, with micro = third * 100 + fourth, so parts 1, 0, 2,
        // 5 give 1.0.205.
        if (splits.size >= 4) {
            val major = splits[0].toInt()
            val minor = splits[1].toInt()
            val micro = splits[2].toInt() * 100 + splits[3].toInt()

            return VersionInfo(major, minor, micro)
        }

        val versionInfo = VersionInfo(1, 0, 0)
        AdLogger.log("AlvaRel SDK Version: $versionInfo")
        return versionInfo
    }

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>
    ) {
        // Success is reported at once without reading the context or the mediation configurations,
        // so no setup happens here and each load method builds its own request.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun loadBannerAd(
        adConfiguration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        // Each request gets a new wrapper that keeps the configuration and callback and reports
        // the result through that callback.
        GamBannerAd(adConfiguration, callback).loadAd()
    }

    override fun loadInterstitialAd(
        adConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        GamInterstitialAd(adConfiguration, callback).loadAd()
    }

    override fun loadNativeAd(
        adConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>
    ) {
        GamNativeAd(adConfiguration, callback).loadAd()
    }

    override fun loadRewardedAd(
        adConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        val rewardedAdAdapter = RewardedAdAdapter(adConfiguration, callback)
        val context = rewardedAdAdapter.configuration.context
        // A missing "parameter" key becomes an empty id, which the check below turns into a load
        // failure instead of a request.
        rewardedAdAdapter.adUnitId = rewardedAdAdapter.configuration.serverParameters.getString("parameter") ?: ""

        rewardedAdAdapter.logMessage("loading Mediation Rewarded ad (GAM)")

        if (rewardedAdAdapter.adUnitId.isEmpty()) {
            rewardedAdAdapter.logMessage("loading canceled since parameter not received from AdMob mediation adapter.")
            rewardedAdAdapter.loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val adRequest = AdManagerAdRequest.Builder().build()
            // RewardedLoadCallback is given the same adapter instance that holds the ad unit id
            // and the load callback.
            RewardedAd.load(context, rewardedAdAdapter.adUnitId, adRequest, RewardedLoadCallback(rewardedAdAdapter))
        }
    }
}
