// Stand-in for the media library's posted listener task: hands the update to the holder's listener.
package dispatch

import app.work.bridge.ValueHolder
import media.MediaUpdate

class PostedTask(val kind: Int, val holder: ValueHolder, val update: MediaUpdate?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() = (holder.secondary as (MediaUpdate?) -> Unit)(update)
}
