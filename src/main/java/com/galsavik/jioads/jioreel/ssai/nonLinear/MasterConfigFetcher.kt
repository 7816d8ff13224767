/*
 * Obtains the per-package JrnMasterConfig for an ad id, either from what is already stored or
 * after asking MasterConfigManager to fetch the master config. fetchMasterConfig hands a
 * MasterConfigListener to the manager, and that listener calls resolveMasterConfig on both success
 * and error. Resolution therefore reads from storage, not from the network response.
 * resolveMasterConfig delivers its result through the callback on the main thread on every path.
 */
package com.galsavik.jioads.jioreel.ssai.nonLinear

import android.content.Context
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.multiad.MasterConfigManager
import com.galsavik.jioads.multiad.MasterConfigParser
import com.galsavik.jioads.multiad.model.JrnMasterConfig
import com.galsavik.jioads.util.CoroutineUtils
import com.galsavik.jioads.util.PreferenceUtils
import com.galsavik.jioads.util.Utility
import org.json.JSONObject

class MasterConfigFetcher {
    fun resolveMasterConfig(
        mContext: Context,
        mAdId: String,
        mPackageName: String,
        callback: (JrnMasterConfig?) -> Unit
    ) {
        // The in-memory cache and the saved preference share the key "master_config_" plus the
        // package name.
        val masterConfigCache: JSONObject? =
            MasterConfigManager.masterConfigCache
                ?.get(
                    "master_config_" + mPackageName
                )

        // The saved preference is only read when nothing is cached in memory
        var savedMasterConfig = ""
        if (masterConfigCache == null) {
            savedMasterConfig =
                PreferenceUtils.getPreference(
                    mContext,
                    "master_config_pref", 0, "", "master_config_" + mPackageName
                ) as? String
                    ?: ""
        }

        val isMasterConfigCachePresent =
            masterConfigCache != null || savedMasterConfig.isNotEmpty()

        if (isMasterConfigCachePresent) {
            val availableMessage = "$mAdId: master config available"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", availableMessage)
            }
            try {
                // The parser receives the preference string together with the package name; when
                // the in-memory entry was found, that string is still empty. If the ad id or its
                // jrnMasterConfig is missing, the callback receives null.
                val masterConfig = MasterConfigParser().parse(savedMasterConfig, mPackageName)
                val jrnMasterConfig: JrnMasterConfig? =
                    masterConfig?.adConfigs?.get(mAdId)?.jrnMasterConfig

                CoroutineUtils.runOnMainThread {
                    callback(jrnMasterConfig)
                }
            } catch (e: Exception) {
                // If parsing throws, the error is logged and the callback gets null, as with no
                // config.
                val exceptionMessage = "$mAdId: " + Utility.getStackTrace(e)
                if (JioAds.getInstance()
                        .getLogLevel() != JioAds.LogLevel.NONE
                ) Log.e("merc", exceptionMessage)
                CoroutineUtils.runOnMainThread {
                    callback(null)
                }
            }
        } else {
            // With neither a cached nor a saved config, the callback receives null on the main
            // thread.
            CoroutineUtils.runOnMainThread {
                callback(null)
            }
        }
    }

    fun fetchMasterConfig(
        context: Context,
        adId: String,
        packageName: String,
        callback: (JrnMasterConfig?) -> Unit,
    ) {
        try {
            val networkTaskListenerImpl =
                MasterConfigListener(this,context, adId, packageName, callback)
            MasterConfigManager.requestMasterConfig(
                context,
                packageName,
                false,
                true,
                networkTaskListenerImpl,
                null
            )

        } catch (e: Exception) {
            // If starting the request throws, the error is only logged and the callback is never
            // invoked.
            val exceptionMessage =
                "$adId: error while fetching master config: $packageName: ${e.message}"
            if (JioAds.getInstance()
                    .getLogLevel() != JioAds.LogLevel.NONE
            ) Log.e("merc", exceptionMessage)
        }
    }
}
