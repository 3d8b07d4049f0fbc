/*
 * Packages one of two deferred actions as a Runnable, chosen by the constructor and recorded in
 * mode. One sends a WebView visited-history update over a message channel, encoded with the
 * registrar's codec. The other reports a finished call to a ResultCallback as not implemented, an
 * error or a success. Both paths share the three Any? fields and cast them back in run().
 */
package webview

import android.webkit.WebView
import bridge.CompletionCallback
import bridge.ReplyHandler
import bridge.WebViewClientProxy
import channels.MessageChannel
import java.io.Serializable
import messaging.Messenger
import results.ResultCallback

class VisitedHistoryRunnable : Runnable {
    /**
     * run() takes the send path for any nonzero mode, not only 1.
     */
    val mode: Int
    val target: Any?
    val subject: Any?
    val value: Any?
    val isReload: Boolean

    constructor(
        webViewClient: WebViewClientProxy,
        webView: WebView,
        url: String,
        isReload: Boolean
    ) {
        this.mode = 1
        this.target = webViewClient
        this.subject = webView
        this.value = url
        this.isReload = isReload
    }

    constructor(
        isAndroidWebkitError: Boolean,
        callback: ResultCallback,
        exception: Exception?,
        message: Serializable?
    ) {
        this.mode = 0
        // Here isReload holds the error flag, so when it is false run() reports notImplemented.
        this.isReload = isAndroidWebkitError
        this.target = callback
        this.subject = exception
        this.value = message
    }

    override fun run() {
        if (mode != 0) {
            // Forwards the visited-history update to the Dart side over its message channel
            val webViewClient = target as WebViewClientProxy
            val webView = subject as WebView
            val url = value as String
            val api = webViewClient.api
            val completion = CompletionCallback(3)
            val registrar = api.registrar
            val binaryMessenger = registrar.binaryMessenger as Messenger
            val codec = registrar.codec()
            val channel = MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory",
                codec,
                null
            )
            // Arguments go in this fixed order: client, view, URL, reload flag.
            channel.send(listOf(webViewClient, webView, url, isReload), ReplyHandler(22, completion))
            return
        }

        val callback = target as ResultCallback
        val exception = subject as Exception?

        if (!isReload) {
            callback.notImplemented()
        } else if (exception != null) {
            exception.printStackTrace()
            // The error code is always the literal "exception".
            callback.error("exception", exception.message, null)
        } else {
            callback.success(value)
        }
    }
}
