/*
 * Reads an optional debug switch from an Android system property once, when the object is first
 * used, and exposes it as debugEnabled.
 */
package com.alvarel.admob_adapter.shaded

import android.annotation.SuppressLint

object DebugFlags {
    private const val SYSTEM_PROPERTY_FLAG = "debug.alvarel.admob_adapter.flag.debug"

    val debugEnabled: Boolean = try {
        // Only the text "true", in any letter case, enables it; a missing, blank or other value
        // gives false.
        getDebugFlag("false").toBoolean()
    } catch (e: Exception) {
        false
    }

    fun getDebugFlag(default: String): String {
        var value = default
        try {
            @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getDeclaredMethod("get", String::class.java)
            val customFlag = get.invoke(null, SYSTEM_PROPERTY_FLAG) as String
            if (customFlag.isNotBlank()) value = customFlag
        } catch (_: NoClassDefFoundError) {
            // SystemProperties is an internal API, fail gracefully.
        } catch (_: Exception) {
        }
        return value
    }
}
