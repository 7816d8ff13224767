/*
 * Schedules non-linear ads against the player position. At construction it builds one observer
 * from the ad configuration, which may hold cue points, a repeat interval or both, and starts a
 * task that every 500 ms reads the position from notifyPlayerTime and passes it to that observer.
 * The observer calls back into prepareOrLoadAd with a key and a flag that says whether the ad
 * should show as soon as it is ready. Only one JioAdView is held at a time, in currentAd, and
 * pendingKey carries a deferred load until onAdPrepared fires.
 */
package com.galsavik.jioads.jioreel.ssai.adDetection

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAdViewListener
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.JioAdsMetadata
import com.galsavik.jioads.cdnlogging.CdnLogger
import com.galsavik.jioads.jioreel.listeners.JioReelListener
import com.galsavik.jioads.jioreel.ssai.AdDetectionBase
import com.galsavik.jioads.jioreel.ssai.nonLinear.AdConfiguration
import com.galsavik.jioads.jioreel.ssai.observer.AdObserver
import com.galsavik.jioads.jioreel.ssai.observer.CuePointObserver
import com.galsavik.jioads.jioreel.ssai.observer.CuePointRepeatObserver
import com.galsavik.jioads.jioreel.ssai.observer.RepeatAfterObserver
import com.galsavik.jioads.jioreel.util.TimeParser
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.utils.DelayThrottle

internal class NonLinearAdDetection(
    context: Context,
    jioReelListener: JioReelListener,
    private val adspotId: String,
    private val packageName: String?,
    private var container: ViewGroup?,
    private val adConfiguration: AdConfiguration
): AdDetectionBase(context, jioReelListener) {

    /**
     * Set by the first run of task, not when it is posted, and cleared when all cue points are
     * exhausted; setupObserver checks it before posting.
     */
    private var isRunning = false
    private var observer: AdObserver? = null

    /**
     * Key and view of the single ad held. prepareOrLoadAd closes and destroys the previous view
     * before replacing it, and the pair is kept after its view completes or fails.
     */
    private var currentAd: Pair<String, JioAdView>? = null
    /**
     * Key whose ad should show as soon as it reaches PREPARED. onAdPrepared loads only while this
     * still equals the key its view was built for, and onAdFailed clears it.
     */
    private var pendingKey: String? = null

    /**
     * Each provider is read when a new JioAdView is built, so a change takes effect from the next
     * ad. A null provider or a null result leaves that setting untouched.
     */
    var metadataProvider: (() -> JioAdsMetadata?)? = null
    var extraMetaDataProvider: (() -> Map<String, String>?)? = null
    var requestTimeOutProvider: (() -> Int?)? = null
    var mediaTypeProvider: (() -> JioAds.MediaType?)? = null
    var overlayProvider: (() -> Boolean)? = null

    // Polls the player position and feeds it to the active observer.
    private val task = object : Runnable {
        override fun run() {
            isRunning = true
            adConfiguration.notifyPlayerTime?.invoke()?.let { observer?.onPlayerTime(it) }
            // The task reposts itself, so polling continues until onAllCuePointsExhausted removes
            // the callbacks. When notifyPlayerTime returns null, the observer is not called on
            // that tick.
            handler?.postDelayed(this, 500L)
        }
    }

    /**
     * task is declared above this block, so it is already initialised when setupObserver posts it.
     */
    init {
        setupObserver()
    }

    /**
     * Repeat interval in seconds for the two configurations that have one, and null for plain cue
     * points; formatTime uses it to turn interval indexes into positions.
     */
    private val duration by lazy {
        when (adConfiguration) {
            is AdConfiguration.RepeatAfter -> TimeParser.parse(adConfiguration.repeat)
            is AdConfiguration.CuePointWithRepeatAfter -> TimeParser.parse(adConfiguration.repeat)
            else -> null
        }
    }

    private fun logDebug(message: String) {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
    }

    private fun logError(message: String) {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.e("merc", message)
        }
    }

    private fun setupObserver() {
        when (adConfiguration) {
            is AdConfiguration.CuePoint -> {
                logDebug("$adspotId: AdConfiguration.CuePoint: ${adConfiguration.cuePoints}")
                val validatedCuePoints = adConfiguration.cuePoints.filter {
                    TimeParser.parse(it) != null
                }
                // Thresholds below 5 are raised to 5, so 3 becomes 5 and 8 stays 8. Cue points
                // that TimeParser cannot parse are dropped above, so an all-invalid list gives the
                // observer an empty list.
                val threshold = adConfiguration.threshold.takeIf { it >= 5 } ?: 5

                // Entering a cue point or its threshold zone asks for the ad to show once ready,
                // while leaving the cue point only prepares one.
                observer = CuePointObserver(
                    cuePoints = validatedCuePoints,
                    threshold = threshold,
                    onEnterCuePoint = { key -> prepareOrLoadAd(key, true) },
                    onExitCuePoint = { key -> prepareOrLoadAd(key, false) },
                    onEnterThresHoldZone = { key -> prepareOrLoadAd(key, true) },
                    onAllCuePointsExhausted = {
                        logDebug("$adspotId: $adspotId: onAllCuePointsExhausted")
                        currentAd?.second?.onDestroy()
                        observer?.release()
                        handler?.removeCallbacks(task)
                        isRunning = false
                    },
                    throttle = DelayThrottle(500L)
                )
            }
            is AdConfiguration.RepeatAfter -> {
                logDebug("$adspotId: AdConfiguration.RepeatAfter: ${adConfiguration.repeat}")
                // An unparsable interval returns from setupObserver here. No observer is built,
                // polling never starts and the error log at the end is not reached.
                val intervalSeconds = TimeParser.parse(adConfiguration.repeat)
                    ?: return
                val threshold = adConfiguration.threshold.takeIf { it >= 5 } ?: 5

                // Entering the ad zone only prepares the ad, while the threshold zone and leaving
                // the ad zone ask for it to show. Interval keys arrive as numbers and are turned
                // into strings.
                observer = RepeatAfterObserver(
                    intervalSeconds = intervalSeconds,
                    threshold = threshold,
                    onEnterAdZone = { key -> prepareOrLoadAd(key.toString(), false) },
                    onEnterThresHoldZone = { key -> prepareOrLoadAd(key.toString(), true) },
                    onExitAdZone = { key -> prepareOrLoadAd(key.toString(), true) },
                    throttle = DelayThrottle(500L)
                )
            }

            is AdConfiguration.CuePointWithRepeatAfter -> {
                logDebug("$adspotId: AdConfiguration.CuePointWithRepeatAfter " +
                        "cue-points: ${adConfiguration.cuePoints}, repeat-after: ${adConfiguration.repeat}")
                val intervalSeconds = TimeParser.parse(adConfiguration.repeat)
                    ?: return
                val validatedCuePoints = adConfiguration.cuePoints.filter {
                    TimeParser.parse(it) != null
                }
                val threshold = adConfiguration.threshold.takeIf { it >= 5 } ?: 5

                // Entering a cue point only prepares the ad, while the ad zone and the threshold
                // zone ask for it to show.
                observer = CuePointRepeatObserver(
                    cuePoints = validatedCuePoints,
                    intervalSeconds = intervalSeconds,
                    threshold = threshold,
                    onEnterCuePoint = { key -> prepareOrLoadAd(key, false) },
                    onEnterAdZone = { key -> prepareOrLoadAd(key, true) },
                    onEnterThresHoldZone = { key -> prepareOrLoadAd(key, true) },
                    throttle = DelayThrottle(500L)
                )
            }
        }

        // Polling starts only when an observer exists, the task is not already running and the
        // configuration supplies notifyPlayerTime. prepareHandler is called before the post.
        observer?.let {
            prepareHandler()
            if (!isRunning) {
                if (adConfiguration.notifyPlayerTime == null) {
                    logDebug("$adspotId: can not start ad detection as notifyPlayerTime is null")
                } else {
                    handler?.post(task)
                }
            }
        } ?: logError("$adspotId: can not initialised player position observer")
    }

    // Turns an interval index into an hh:mm:ss position; other keys are returned unchanged.
    private fun formatTime(time: String): String {
        return try {
            // Keys that are not whole numbers come back unchanged, and so does every key when
            // there is no repeat interval.
            val seconds = time.toIntOrNull() ?: return time
            val obs = observer as? CuePointRepeatObserver

            // duration is the repeat interval in seconds, as setupObserver passes it as
            // intervalSeconds. With duration 60, key "3" with offset 0 gives 180 seconds,
            // formatted as 00:03:00.
            val adJump = duration ?: return time

            // Only the combined observer shifts positions, by its interval tracker's start offset.
            // With interval 1800, key 3 and offset 30, the position is 5430 seconds.
            val offset = if (obs != null) obs.intervalTracker.startOffset else 0L
            val positionSeconds = (seconds * adJump) + offset

            val s = positionSeconds % 60
            val m = positionSeconds / 60
            val h = m / 60

            // Hours are printed only once the minutes reach 60. For example, 5430 seconds gives h
            // 1, minutes 90 reduced to 30 and s 30, which is 01:30:30, while 150 seconds gives
            // 00:02:30.
            if (m >= 60) {
                val mm = m % 60
                String.format("%02d:%02d:%02d", h, mm, s)
            } else {
                String.format("00:%02d:%02d", m, s)
            }
        } catch (e: Exception) {
            // Any failure while formatting falls back to the raw key, since the result only
            // appears in log messages.
            time
        }
    }

    private fun describeObserver(): String {
        return when(observer) {
            is RepeatAfterObserver -> "interval"
            is CuePointObserver -> "cue-point"
            is CuePointRepeatObserver -> "cue-point/interval"
            else -> "none"
        }
    }

    /**
     * Observer callbacks call this with an interval index or a cue-point key. When shouldAutoLoad
     * is true, the ad shows as soon as it is prepared; when false, it is only cached.
     */
    private fun prepareOrLoadAd(key: String, shouldAutoLoad: Boolean) {
        try {
            // Nothing is replaced while an ad is playing. A request for a different key is handed
            // to observer.skip, and a request for the same key, or any request when the held key
            // is empty, is ignored.
            if (currentAd?.second?.isAdCurrentlyRunning == true) {
                if (currentAd?.first.isNullOrEmpty().not()) {
                    if (currentAd?.first != key) { observer?.skip(key) }
                }
                return
            }
            // A repeat request for a key that is already REQUESTED or PREPARED reuses that view.
            // If the view is still REQUESTED, loadIfPrepared fails and pendingKey defers the load
            // to onAdPrepared.
            if (currentAd?.first == key && (currentAd?.second?.adState == JioAdView.AdState.PREPARED || currentAd?.second?.adState == JioAdView.AdState.REQUESTED)) {
                logDebug("$adspotId: already preparing/prepared ${describeObserver()}: [${formatTime(key)}]")
                if (shouldAutoLoad && !loadIfPrepared(key)) {
                    pendingKey = key
                }
                return
            }

            // Any other key, or the same key in another state, discards the held view before a new
            // one is built.
            currentAd?.second?.closeAd()
            currentAd?.second?.onDestroy()

            val jioAdView = JioAdView(context, adspotId, JioAdView.AD_TYPE.NON_LINEAR).apply {
                metadataProvider?.invoke()?.let { setMetaData(it) }
                extraMetaDataProvider?.invoke()?.let { setMetaData(it) }
                requestTimeOutProvider?.invoke()?.let { setRequestTimeOut(it) }
                overlayProvider?.let { allowOverlay(it.invoke()) }
                mediaTypeProvider?.invoke()?.let { enableMediaCaching(it) }
            }

            // currentAd is set before cacheAd so that a later prepared callback can match it in
            // loadIfPrepared. When shouldAutoLoad is false, pendingKey is left as it was.
            currentAd = key to jioAdView
            if (shouldAutoLoad) {
                pendingKey = key
            }
            jioAdView.setAdListener(object : JioAdViewListener() {
                override fun onAdPrepared(jioAdView: JioAdView) {
                    // The listener captures this call's key. If the view has since been replaced,
                    // the held key differs and loadIfPrepared does nothing.
                    if (pendingKey == key) {
                        loadIfPrepared(key)
                    }
                }

                override fun onAdCompleted(jioAdView: JioAdView) {
                    jioAdView.closeAd()
                    jioAdView.onDestroy()
                }

                override fun onAdFailed(jioAdView: JioAdView, adError: JioAdError?) {
                    jioAdView.closeAd()

                    // Clearing pendingKey stops a later onAdPrepared from loading. The view is
                    // closed but stays in currentAd.
                    pendingKey = null
                }

                override fun onRequestsExhausted(jioAdView: JioAdView) {
                    jioAdView.closeAd()
                    jioAdView.onDestroy()
                }
            })

            container?.let { jioAdView.setContainer(it) }
            if (!packageName.isNullOrBlank()) jioAdView.setPackageName(packageName)

            logDebug("$adspotId: preparing ad with $adspotId with ${describeObserver()}: [${formatTime(key)}]")
            // cacheAd only starts preparation. The ad is shown later through loadIfPrepared,
            // called either from the same-key branch or from onAdPrepared.
            jioAdView.cacheAd()

        } catch (e: Exception) {
            // Failures are logged locally and reported through Utility.logError with medium
            // priority, then swallowed so they do not reach the observer callback that made the
            // call.
            logError("$adspotId: exception while prepareOrLoadCuePoint ${describeObserver()}: ${e.message}")

            Utility.logError(
                context,
                adspotId,
                CdnLogger.LogPriority.MED,
                JioAdError.JioAdErrorType.UNEXPECTED_ERROR.errorTitle,
                "Error while preparing cue point",
                "Error while preparing cue-point: prepareOrLoadCuePoint: ${e.message}",
                null,
                "prepareOrLoadAd",
                false,
                packageName,
                JioAdError.JioAdErrorType.UNEXPECTED_ERROR.errorCode,
                false
            )
        }
    }

    /**
     * Loads the held ad only when it belongs to key and is already PREPARED, and returns true. An
     * ad that is still REQUESTED, or a different key, returns false and leaves the caller to defer
     * the load.
     */
    private fun loadIfPrepared(key: String): Boolean {
        val storedPair = currentAd
        if (storedPair?.first == key && storedPair?.second?.adState == JioAdView.AdState.PREPARED) {
            logDebug("$adspotId: loading ad ${describeObserver()}: ${currentAd?.first?.let { formatTime(it) }}")

            currentAd?.second?.loadAd()
            return true
        }
        return false
    }
}
