// Stand-in for the media library's playlist event dispatch: the session list, the pipeline and its tasks.
package playlist

import android.os.Handler
import android.util.Pair
import app.work.bridge.ValueHolder
import java.io.IOException
import source.DataSpec
import source.MediaEventSource
import source.MediaLoadData
import source.MediaPeriodId

class SessionList(val activePeriodIds: List<*>, val uid: Any?, val firstIndex: Int)

class Pipeline(val handler: Handler, val listener: MediaEventSource)

/** Runs on the pipeline handler: the session key holds the window index and the period id. */
abstract class PipelineTask(val holder: ValueHolder, val sessionKey: Pair<*, *>) : Runnable {
    val listener get() = (holder.secondary as Pipeline).listener
    val windowIndex get() = sessionKey.first as Int
    val periodId get() = sessionKey.second as MediaPeriodId?
}

class LoadTask(holder: ValueHolder, sessionKey: Pair<*, *>, val dataSpec: DataSpec?, val loadData: MediaLoadData?, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = when (variant) {
        0 -> listener.dispatchLoadStarted(windowIndex, periodId, dataSpec, loadData)
        1 -> listener.dispatchLoadCompleted(windowIndex, periodId, dataSpec, loadData)
        else -> listener.dispatchLoadCanceled(windowIndex, periodId, dataSpec, loadData)
    }
}

class DataEventTask(holder: ValueHolder, sessionKey: Pair<*, *>, val loadData: MediaLoadData?, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = when (variant) {
        0 -> listener.dispatchUpstreamDiscarded(windowIndex, periodId, loadData)
        else -> listener.dispatchDownstreamDiscarded(windowIndex, periodId, loadData)
    }
}

class EventTask(holder: ValueHolder, sessionKey: Pair<*, *>, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = when (variant) {
        0 -> listener.dispatchDrmKeysRestored(windowIndex, periodId)
        1 -> listener.dispatchDrmSessionAcquired(windowIndex, periodId)
        else -> listener.dispatchDrmSessionReleased(windowIndex, periodId)
    }
}

class ErrorTask(holder: ValueHolder, sessionKey: Pair<*, *>, val dataSpec: DataSpec?, val loadData: MediaLoadData?, val error: IOException?, val canceled: Boolean, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = listener.dispatchLoadError(windowIndex, periodId, dataSpec, loadData, error, canceled)
}
