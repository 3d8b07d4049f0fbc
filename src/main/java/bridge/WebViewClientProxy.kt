package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import channels.StandardCodec
import engine.BinaryMessenger
import webview.VisitedHistoryRunnable

/** Holds the messenger that the client's calls to the Dart side go through. */
class ProxyRegistrar(val binaryMessenger: BinaryMessenger) {
    fun codec(): Any = StandardCodec.INSTANCE
}

class WebViewClientApi(val registrar: ProxyRegistrar)

/** Forwards the WebView's visited-history updates to the Dart side on the main thread. */
class WebViewClientProxy(val api: WebViewClientApi) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        // The forward is posted rather than run inline, so it always happens later on the main
        // looper, even when the caller is already there.
        Handler(Looper.getMainLooper()).post(VisitedHistoryRunnable(this, view, url, isReload))
    }
}

/** Keeps the outcome of a call to the Dart side. */
class CompletionCallback(val kind: Int) {
    var outcome: Result<Any?>? = null
}

/** Turns the Dart side's reply, a list holding the value or [code, message, details], into the callback's outcome. */
class ReplyHandler(val kind: Int, val callback: CompletionCallback) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        // A reply that is not a list means the channel could not be reached. More than one entry
        // is read as code and message. A one-entry list gives the value, and an empty list gives
        // null.
        callback.outcome = when {
            reply !is List<*> -> Result.failure(IllegalStateException("Unable to establish connection on channel."))
            reply.size > 1 -> Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}"))
            else -> Result.success(reply.firstOrNull())
        }
    }
}
