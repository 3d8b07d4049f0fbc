// Stand-in for the media library's DRM session error task.
package runners

import android.util.Pair
import app.work.bridge.ValueHolder
import playlist.PipelineTask

class ExceptionTask(holder: ValueHolder, sessionKey: Pair<*, *>, val error: Exception?, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = listener.dispatchDrmSessionError(windowIndex, periodId, error)
}
