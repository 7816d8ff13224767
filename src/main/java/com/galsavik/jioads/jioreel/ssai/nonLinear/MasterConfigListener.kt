/*
 * Network listener that ignores the fetched payload and headers. On both success and error it
 * re-runs MasterConfigFetcher.resolveMasterConfig with its stored context, ad id, package name and
 * callback.
 */
package com.galsavik.jioads.jioreel.ssai.nonLinear

import android.content.Context
import com.galsavik.jioads.multiad.model.JrnMasterConfig
import com.galsavik.jioads.network.NetworkTaskListener

class MasterConfigListener(
    private val masterConfigFetcher: MasterConfigFetcher,
    private val mContext: Context,
    private val mAdId: String,
    private val mPackageName: String,
    private val callback: (JrnMasterConfig?) -> Unit,
) :
    NetworkTaskListener {
    override fun onSuccess(response: String?, headerField: Map<String, String>) {

        masterConfigFetcher.resolveMasterConfig(mContext, mAdId, mPackageName, callback)
    }

    /**
     * The error code is not passed on, so a failed fetch yields whatever config is already stored,
     * or null.
     */
    override fun onError(errorCode: Int, error: Any?, headerField: Map<String, String>) {
        masterConfigFetcher.resolveMasterConfig(mContext, mAdId, mPackageName, callback)
    }
}
