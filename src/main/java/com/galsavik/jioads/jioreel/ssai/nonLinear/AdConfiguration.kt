/*
 * Models three ways a non-linear ad can be scheduled as a sealed hierarchy: repeat interval only,
 * cue points only, or both. validate checks a chosen variant by its type and returns a pair of the
 * verdict and a JioAdError for the rule that failed. Each problem is logged under the "merc" tag
 * unless the SDK log level is NONE. The two base-class fields are mutable state carried by every
 * variant outside the data-class properties, so a variant's equals and copy do not include them.
 */
package com.galsavik.jioads.jioreel.ssai.nonLinear

import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdError.JioAdErrorType
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.jioreel.util.TimeParser

/**
 * =========================================
 * AD CONFIGURATION - TYPE-SAFE VARIANTS
 * =========================================
 */

/**
 * Sealed class representing different ad configuration modes
 * Only valid combinations are allowed at compile-time
 */
sealed class AdConfiguration {
    /**
     * Starts at 5 for every new instance; it is internal, so only code in the same module can
     * change it.
     */
    internal var threshold: Int = 5
    /**
     * Optional supplier of the player's position; it stays null until module code assigns it, so
     * callers must handle its absence.
     */
    internal var notifyPlayerTime: (() -> PlayerPositionInfo?)? = null

    /**
     * Variant 1: Ad shown at every repeat interval
     *
     * @property repeat Time interval (HH:MM:SS) when ad appears in slot
     */
    data class RepeatAfter(
        val repeat: String
    ) : AdConfiguration()

    /**
     * Variant 2: Ad shown only at cue points
     *
     * @property cuePoints List of timestamps (HH:MM:SS format) when ad appears
     */
    data class CuePoint(
        val cuePoints: List<String>
    ) : AdConfiguration()


    /**
     * Variant 3: Ad shown at cue points and at every repeat interval
     *
     * @property cuePoints List of timestamps (HH:MM:SS format) when ad appears
     * @property repeat Time interval (HH:MM:SS) when ad appears in slot
     */
    data class CuePointWithRepeatAfter(
        val cuePoints: List<String>,
        val repeat: String,

        ) : AdConfiguration()

    companion object {
        /**
         * Returns (true, null) when the configuration passes, otherwise (false, error). For the
         * repeat variants the checks run in this order: non-empty string, parsable by TimeParser,
         * parsed value above zero. A failing step sets isValid to false, so later steps are
         * skipped and only one error is reported.
         */
        fun validate(adConfig: AdConfiguration): Pair<Boolean, JioAdError?> {
            if (adConfig is AdConfiguration.RepeatAfter) {
                var errorObj: JioAdError? = null
                var isValid = true

                // An empty repeat fails here without calling the parser, e.g. RepeatAfter("")
                // returns (false, ERROR_INVALID_INPUT "AdConfiguration repeat after is empty").
                if (adConfig.repeat.isEmpty()) {
                    isValid = false
                    if (JioAds.getInstance()
                            .getLogLevel() != JioAds.LogLevel.NONE
                    ) Log.e(
                        "merc",
                        "JioReelConfig: AdConfiguration repeat after is empty so ignoring"
                    )
                    errorObj = JioAdError.create(
                        JioAdErrorType.ERROR_INVALID_INPUT
                    ).apply { errorDescription = "AdConfiguration repeat after is empty" }
                }
                if (isValid) {
                    val repeatTimeStamp = TimeParser.parseTime(adConfig.repeat)
                    // A null parse result is reported as a format error.
                    if (repeatTimeStamp == null) {
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                            "merc",
                            "JioReelConfig: AdConfiguration repeat after: ${adConfig.repeat} format is wrong so ignoring "
                        )
                        errorObj = JioAdError.create(
                            JioAdErrorType.ERROR_INVALID_INPUT
                        ).apply { errorDescription = "AdConfiguration repeat after is not in valid format" }
                        isValid = false
                    } else {

                        // The string is parsed a second time, and a result of zero or less is
                        // rejected because the repeat must be greater than zero.
                        if ((TimeParser.parseTime(adConfig.repeat) ?: 0L) <= 0L) {
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                                "merc",
                                "JioReelConfig: AdConfiguration repeat after: ${adConfig.repeat} " +
                                        "timestamp should be greater than 0 "
                            )
                            errorObj = JioAdError.create(
                                JioAdErrorType.ERROR_INVALID_INPUT
                            ).apply { errorDescription = "AdConfiguration repeat after should be grater then 00:00:00" }

                            isValid = false
                        }
                    }
                }
                // Returns the error set by the failing check, or null when all checks passed.
                return Pair(isValid, errorObj)

            } else if (adConfig is AdConfiguration.CuePoint) {
                // Only emptiness is checked for cue points; individual timestamps are not parsed
                // here, so a malformed entry still passes.
                if (adConfig.cuePoints.isEmpty()) {
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                        "merc",
                        "JioReelConfig: AdConfiguration cue points are empty so ignoring"
                    )
                    // In this variant, empty cue points are reported as
                    // ERROR_INSUFFICIENT_ELEMENTS.
                    val errorObj = JioAdError.create(
                        JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS
                    ).apply { errorDescription = "AdConfiguration cue points are empty" }
                    return Pair(false, errorObj)
                }
                return Pair(true, null)
            } else if (adConfig is AdConfiguration.CuePointWithRepeatAfter) {
                var errorObj: JioAdError? = null
                var isValid = true

                // The combined variant applies the same repeat checks as RepeatAfter before it
                // looks at its cue points.
                if (adConfig.repeat.isEmpty()) {
                    isValid = false
                    if (JioAds.getInstance()
                            .getLogLevel() != JioAds.LogLevel.NONE
                    ) Log.e(
                        "merc",
                        "JioReelConfig: AdConfiguration repeat after is empty so ignoring"
                    )
                    errorObj = JioAdError.create(
                        JioAdErrorType.ERROR_INVALID_INPUT
                    ).apply { errorDescription = "AdConfiguration repeat after is empty" }
                }
                if (isValid) {
                    val repeatTimeStamp = TimeParser.parseTime(adConfig.repeat)
                    if (repeatTimeStamp == null) {
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                            "merc",
                            "JioReelConfig: AdConfiguration repeat after: ${adConfig.repeat} format is wrong so ignoring "
                        )
                        errorObj = JioAdError.create(
                            JioAdErrorType.ERROR_INVALID_INPUT
                        ).apply { errorDescription = "AdConfiguration repeat after is not in valid format" }

                        isValid = false
                    } else {

                        if ((TimeParser.parseTime(adConfig.repeat) ?: 0L) <= 0L) {
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                                "merc",
                                "JioReelConfig: AdConfiguration repeat after: ${adConfig.repeat} " +
                                        "timestamp should be greater than 0 "
                            )
                            errorObj = JioAdError.create(
                                JioAdErrorType.ERROR_INVALID_INPUT
                            ).apply { errorDescription = "AdConfiguration repeat after should be grater then 00:00:00" }

                            isValid = false
                        }
                    }
                }
                // Cue points are checked only after the repeat has passed, so
                // CuePointWithRepeatAfter(emptyList(), "") reports the empty-repeat error rather
                // than the cue-point one. In this variant an empty list is reported as
                // ERROR_INVALID_INPUT.
                if (isValid && adConfig.cuePoints.isEmpty()) {
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) Log.e(
                        "merc",
                        "JioReelConfig: AdConfiguration cue points are empty so ignoring"
                    )
                    val errorObj = JioAdError.create(
                        JioAdErrorType.ERROR_INVALID_INPUT
                    ).apply { errorDescription = "AdConfiguration cue points are empty" }
                    return Pair(false, errorObj)
                }
                return Pair(isValid, errorObj)

            } else {
                // Any other subtype is rejected with ERROR_INSUFFICIENT_ELEMENTS and is not
                // logged.
                val errorObj = JioAdError.create(
                    JioAdErrorType.ERROR_INSUFFICIENT_ELEMENTS
                ).apply { errorDescription = "invalid AdConfiguration!" }
                return Pair(false, errorObj)
            }
        }
    }
}
