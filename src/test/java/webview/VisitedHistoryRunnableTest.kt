/*
 * Checks that a visited-history update sent through WebViewClientProxy, WebViewClientApi,
 * ProxyRegistrar and Messenger reaches a handler on the doUpdateVisitedHistory channel, and that
 * the handler's replies come back as results. It also checks how VisitedHistoryRunnable turns its
 * arguments into a single ResultCallback call.
 */
package webview

import android.os.Looper
import android.webkit.WebView
import bridge.ProxyRegistrar
import bridge.ReplyHandler
import bridge.WebViewClientApi
import bridge.WebViewClientProxy
import messaging.Messenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.ResultCallback

@RunWith(RobolectricTestRunner::class)
class VisitedHistoryRunnableTest {
    @Test
    fun visitedHistoryReachesTheDartSideAndItsReplyTheCallback() {
        val messenger = Messenger()
        val outcomes = ArrayList<Result<Any?>?>()
        var received: Any? = null
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory") { message, reply ->
            received = message
            // The handler replies twice. A one-element list holding null must read as
            // success(null). A list of code, message and details must read as a failure whose
            // message is "error: failed".
            reply(listOf(null))
            outcomes.add((reply as ReplyHandler).callback.outcome)
            reply(listOf("error", "failed", null))
            outcomes.add(reply.callback.outcome)
        }
        val client = WebViewClientProxy(WebViewClientApi(ProxyRegistrar(messenger)))
        val view = WebView(RuntimeEnvironment.getApplication())

        client.doUpdateVisitedHistory(view, "https://example.com/", true)
        // Delivery waits for the main looper, so nothing has arrived until it is idled on the next
        // line.
        assertNull(received)
        shadowOf(Looper.getMainLooper()).idle()
        // The message lists the client first, then the call's arguments in order.
        assertEquals(listOf(client, view, "https://example.com/", true), received)
        assertEquals(Result.success(null), outcomes[0])
        assertEquals("error: failed", outcomes[1]!!.exceptionOrNull()!!.message)
    }

    @Test
    fun resultRunnableReportsSuccessErrorOrNotImplemented() {
        val calls = ArrayList<List<Any?>>()
        val callback = object : ResultCallback {
            override fun success(result: Any?) {
                calls.add(listOf("success", result))
            }

            override fun error(code: String, message: String?, details: Any?) {
                calls.add(listOf(code, message, details))
            }

            override fun notImplemented() {
                calls.add(listOf("notImplemented"))
            }
        }
        // A false first argument gives notImplemented. With true, a null throwable gives success
        // with the value, and a throwable gives error with code "exception", its message and null
        // details.
        VisitedHistoryRunnable(true, callback, null, "value").run()
        VisitedHistoryRunnable(true, callback, IllegalStateException("boom"), "value").run()
        VisitedHistoryRunnable(false, callback, null, "value").run()
        assertEquals(listOf(listOf("success", "value"), listOf("exception", "boom", null), listOf("notImplemented")), calls)
    }
}
