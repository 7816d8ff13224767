/*
 * Holds a process-wide debug-log flag; each assignment passes a message with the new value to
 * AdLogger.log.
 */
package com.alvarel.admob_adapter

import com.alvarel.admob_adapter.shaded.AdLogger

object AlvarelAdmobAdapter {
    var enableDebugLogs: Boolean = false
        set (value) {
            field = value
            AdLogger.log("Debug logs enabled: $value")
        }
}
