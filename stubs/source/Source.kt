// Stand-in for the media library's media source event types.
package source

import java.io.IOException

class DataSpec

class MediaLoadData

/**
 * Only the period uid and sequence number are kept; the media library's id also carries ad group
 * and ad indices.
 */
data class MediaPeriodId(val periodUid: Any?, val sequenceNumber: Long) {
    fun withPeriodUid(newPeriodUid: Any?) = MediaPeriodId(newPeriodUid, sequenceNumber)
}

interface MediaEventSource {
    fun dispatchLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?, error: IOException?, canceled: Boolean)

    fun dispatchDownstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?)

    fun dispatchLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?)

    fun dispatchLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?)

    fun dispatchLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?)

    fun dispatchUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?)

    fun dispatchDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?)

    fun dispatchDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?)

    fun dispatchDrmEvent(windowIndex: Int, mediaPeriodId: MediaPeriodId?, code: Int)

    fun dispatchDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?)

    fun dispatchDrmSessionError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?)
}
