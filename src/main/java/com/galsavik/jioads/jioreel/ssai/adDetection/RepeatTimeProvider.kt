/*
 * Maps the detector's current ad configuration to a repeat interval parsed by TimeParser. Both
 * repeat variants give their parsed repeat, CuePoint gives 0, and anything else gives null.
 */
package com.galsavik.jioads.jioreel.ssai.adDetection

import com.galsavik.jioads.jioreel.ssai.nonLinear.AdConfiguration
import com.galsavik.jioads.jioreel.util.TimeParser

class RepeatTimeProvider(private val nonLinearAdDetector: NonLinearAdDetector) : () -> Long? {
    override operator fun invoke(): Long? {
        return try {
            when (val config = nonLinearAdDetector.adConfiguration) {
                is AdConfiguration.RepeatAfter -> TimeParser.parseTime(config.repeat)
                is AdConfiguration.CuePoint -> 0L
                is AdConfiguration.CuePointWithRepeatAfter -> TimeParser.parseTime(config.repeat)
                else -> null
            }
        } catch (e: Exception) {
            // Any exception while reading the configuration or parsing it also yields null.
            null
        }
    }
}
