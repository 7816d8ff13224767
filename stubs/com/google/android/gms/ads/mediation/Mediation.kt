// Stand-in for the Google Mobile Ads SDK's mediation API (see ../Ads.kt): the adapter extends
// Adapter, and the host implements the callbacks.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem

abstract class Adapter {
    abstract fun getSDKVersionInfo(): VersionInfo

    abstract fun getVersionInfo(): VersionInfo

    abstract fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>,
    )

    abstract fun loadBannerAd(
        adConfiguration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    )

    abstract fun loadInterstitialAd(
        adConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    )

    abstract fun loadNativeAd(
        adConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
    )

    abstract fun loadRewardedAd(
        adConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    )
}

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
}

/**
 * Empty here, whereas the SDK's MediationConfiguration carries the ad format and server parameters
 * for each configured ad unit.
 */
class MediationConfiguration

interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    fun onSuccess(mediationAd: MediationAdT): MediationAdCallbackT

    fun onFailure(adError: AdError)

    fun onFailure(error: String)
}

/**
 * Holds only a context and server parameters; the SDK's configuration also carries mediation
 * extras, bid response and other request data.
 */
open class MediationAdConfiguration(val context: Context, val serverParameters: Bundle)

class MediationBannerAdConfiguration(context: Context, serverParameters: Bundle, val adSize: AdSize) :
    MediationAdConfiguration(context, serverParameters)

class MediationInterstitialAdConfiguration(context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(context, serverParameters)

class MediationNativeAdConfiguration(context: Context, serverParameters: Bundle, val nativeAdOptions: NativeAdOptions) :
    MediationAdConfiguration(context, serverParameters)

class MediationRewardedAdConfiguration(context: Context, serverParameters: Bundle) :
    MediationAdConfiguration(context, serverParameters)

interface MediationBannerAd {
    fun getView(): View
}

interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationRewardedAd {
    fun showAd(context: Context)
}

/**
 * Keeps only four texts, whereas the SDK's mapper also has images, icon, star rating, price, store
 * and click-handling settings.
 */
open class UnifiedNativeAdMapper {
    var headline: String? = null
    var body: String? = null
    var callToAction: String? = null
    var advertiser: String? = null
}

interface MediationAdCallback {
    fun reportAdClicked()

    fun reportAdImpression()

    fun onAdOpened()

    fun onAdClosed()
}

interface MediationBannerAdCallback : MediationAdCallback

interface MediationNativeAdCallback : MediationAdCallback

interface MediationInterstitialAdCallback : MediationAdCallback {
    fun onAdFailedToShow(adError: AdError)
}

interface MediationRewardedAdCallback : MediationAdCallback {
    fun onAdFailedToShow(adError: AdError)

    fun onAdFailedToShow(error: String)

    fun onUserEarnedReward(rewardItem: RewardItem)
}
