package com.alvarel.admob_adapter.shaded

object DebugFlags {
    /**
     * Read once, when the object is first accessed; a null or non-boolean value and any exception
     * all give false.
     */
    val debugEnabled: Boolean = try {
        getDebugFlag(false.toString())?.toBoolean() ?: false
    } catch (e: Exception) {
        false
    }
}
