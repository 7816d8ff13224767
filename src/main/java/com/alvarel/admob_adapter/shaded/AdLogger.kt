/*
 * Logs messages under tag "[PAA]": verbose when DebugFlags.debugEnabled, debug when
 * AlvarelAdmobAdapter.enableDebugLogs; both flags log twice.
 */
package com.alvarel.admob_adapter.shaded

import android.util.Log
import com.alvarel.admob_adapter.AlvarelAdmobAdapter

internal object AdLogger {
    fun log(message: String) {
        if (DebugFlags.debugEnabled) {
            Log.v("[PAA]", message)
        }

        if (AlvarelAdmobAdapter.enableDebugLogs) {
            Log.d("[PAA]", message)
        }
    }
}
