/*
 * Exercises ValueHolder, whose many constructors each set up a different role: a messenger from a
 * binder, a request, an event dispatcher, a callback forwarder, a reply sender, an image encoder,
 * a span collector, a tag query, a result poster, a map snapshot, an event message writer, a
 * caption reader, a flag filter, a task completer, a variable printer and a channel handler. Tests
 * that post to the main looper see nothing until idle runs the posted tasks.
 */
package app.work.bridge

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.text.Spanned
import android.util.Pair
import android.util.SparseArray
import androidx.work.impl.WorkDatabase_Impl
import analytics.EventTime
import apierrors.StatusException
import bitmaps.ResourceCoder
import builders.HeaderListBuilder
import callbacks.CallbackSource
import com.google.android.gms.common.api.Status
import disposables.Disposable
import emoji.InputSpanInfo
import emoji.SpanWrapper
import emoji.SpannableHolder
import encoding.EncodeOptions
import errors.ErrorInfo
import extractor.OutputProvider
import extractor.TrackOutput
import handlers.CallHandler
import http.RequestUrl
import ids.IdGenerator
import java.io.File
import java.lang.reflect.Proxy
import media.FlagSet
import media.MediaUpdate
import media.TrackFormat
import media.TrackFormatBuilder
import metadata.EventMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playlist.Pipeline
import playlist.SessionList
import resource.ResourceResult
import results.ResultPayload
import solver.Variable
import source.MediaEventSource
import source.MediaPeriodId
import tasks.PendingResult
import tasks.TaskCompletion
import util.ParsableBytes

@RunWith(RobolectricTestRunner::class)
class ValueHolderTest {
    /**
     * Runs the tasks queued on the paused main looper, which is when posted deliveries happen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The binder's interface descriptor picks the slot: a platform Messenger binder fills primary,
     * a binder with the compat descriptor fills secondary, and any other descriptor throws
     * RemoteException.
     */
    @Test
    fun messengerFromBinderDescriptor() {
        val platform = ValueHolder(Messenger(Handler(Looper.getMainLooper())).binder)
        assertTrue(platform.primary is Messenger)
        assertNull(platform.secondary)
        val compat = ValueHolder(Binder().apply { attachInterface(null, "com.google.android.gms.iid.IMessengerCompat") })
        assertNull(compat.primary)
        assertTrue(compat.secondary is iid.MessengerCompat)
        assertThrows(RemoteException::class.java) { ValueHolder(Binder().apply { attachInterface(null, "other") }) }
    }

    /**
     * toString shows only the URL, not the headers.
     */
    @Test
    fun requestToString() {
        assertEquals("Request{url=https://example.com/}", ValueHolder(RequestSpec(RequestUrl("https://example.com/"), HeaderListBuilder())).toString())
    }

    /**
     * Period ids are resolved against the session list: p becomes the pair of the list's uid and
     * p, and window index 2 becomes 7 through the list's offset 5; the period q/9, which is not in
     * the list, is dropped, and a null id stays null with index 1 becoming 6.
     */
    @Test
    fun dispatchReachesTheListenerForActivePeriods() {
        val calls = ArrayList<String>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaEventSource::class.java)) { _, method, args ->
            calls.add("${method.name} ${args[0]} ${args[1]}")
        } as MediaEventSource
        val holder = ValueHolder(0, SessionList(listOf(MediaPeriodId("p", 1)), "uid", 5), Pipeline(Handler(Looper.getMainLooper()), listener))
        val id = MediaPeriodId("p", 1)
        holder.dispatchLoadStarted(2, id, null, null)
        holder.dispatchLoadCompleted(2, id, null, null)
        holder.dispatchLoadCanceled(2, id, null, null)
        holder.dispatchLoadError(2, id, null, null, null, true)
        holder.dispatchUpstreamDiscarded(2, id, null)
        holder.dispatchDownstreamDiscarded(2, id, null)
        holder.dispatchDrmSessionAcquired(2, id)
        holder.dispatchDrmKeysRestored(2, id)
        holder.dispatchDrmEvent(2, id, 3)
        holder.dispatchDrmSessionReleased(2, id)
        holder.dispatchDrmSessionError(2, id, null)
        holder.dispatchLoadStarted(2, MediaPeriodId("q", 9), null, null)
        holder.dispatchDrmKeysRestored(1, null)
        // Nothing reaches the listener before the main looper runs, so every dispatch is posted
        // through the pipeline's handler.
        assertTrue(calls.isEmpty())
        idle()
        val resolved = MediaPeriodId(Pair.create("uid", "p"), 1)
        val names = listOf("LoadStarted", "LoadCompleted", "LoadCanceled", "LoadError", "UpstreamDiscarded", "DownstreamDiscarded",
            "DrmSessionAcquired", "DrmKeysRestored", "DrmEvent", "DrmSessionReleased", "DrmSessionError")
        // The eleven calls for period p arrive in dispatch order, followed by the one with the
        // null id.
        assertEquals(names.map { "dispatch$it 7 $resolved" } + "dispatchDrmKeysRestored 6 null", calls)
    }

    /**
     * The three callbacks pass straight to the source; of two attached disposables the first is
     * kept and the second is disposed at once.
     */
    @Test
    fun forwardsToDownstreamAndKeepsTheFirstDisposable() {
        val calls = ArrayList<Any?>()
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallbackSource::class.java)) { _, method, args ->
            calls.add(method.name + args?.toList())
        } as CallbackSource
        val holder = ValueHolder(source)
        holder.forwardNext("item")
        holder.onError(IllegalStateException())
        holder.onComplete()
        assertEquals(3, calls.size)
        assertEquals("forwardNext[item]", calls[0])
        // onComplete takes no arguments, so the proxy records null after its name.
        assertEquals("onComplete" + null, calls[2])
        val disposed = ArrayList<Disposable>()
        val first = object : Disposable { override fun dispose() { disposed.add(this) } }
        val second = object : Disposable { override fun dispose() { disposed.add(this) } }
        holder.attachCallback(first)
        holder.attachCallback(second)
        assertEquals(listOf(second), disposed)
        assertSame(first, (holder.secondary as CallbackState).get())
    }

    /**
     * Kind 13 wraps an error's code and message under error and a result under result; each send
     * reaches the sink as its own reply, and a null error is sent as a null entry.
     */
    @Test
    fun sendsErrorAndResultThroughTheSharedMap() {
        val sink = android.support.v4.media.session.q_2()
        val holder = ValueHolder(13, HashMap<String?, Any?>(), sink)
        val result = ResultPayload()
        holder.sendError(ErrorInfo("E1", "bad"))
        holder.sendResult(result)
        assertEquals(mapOf("error" to mapOf("code" to "E1", "message" to "bad")), sink.replies[0])
        assertSame(result, sink.replies[1]["result"])
        holder.sendError(null)
        assertNull(sink.replies[2]["error"])
    }

    /**
     * A bitmap drawable is written as PNG, checked through the file's first four bytes, and the
     * encoder type for a null argument is 2.
     */
    @Test
    fun encodesTheDrawableAsPng() {
        val file = File.createTempFile("image", ".png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val holder = ValueHolder(0, null, ResourceCoder())
        assertTrue(holder.encodeResource(ResourceResult(BitmapDrawable(RuntimeEnvironment.getApplication().resources, bitmap)), file, EncodeOptions()))
        assertArrayEquals(byteArrayOf(-119, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), file.readBytes().copyOf(4))
        assertEquals(2, holder.getEncoderType(null))
    }

    /**
     * The holder keeps the text from its first call, so the span from the call with other also
     * lands on hello, at 1 to 3; getSpans finds just the ranges 0 to 2 and 1 to 3, flagged
     * exclusive-exclusive.
     */
    @Test
    fun spansLandOnTheFirstText() {
        val holder = ValueHolder(0, null, null)
        holder.applySpan("hello", 0, 2, InputSpanInfo(0))
        holder.applySpan("other", 1, 3, InputSpanInfo(1))
        assertTrue(holder.applySpan("hello", 0, 5, InputSpanInfo(4)))
        val text = (holder.getSpannable() as SpannableHolder).spannable
        assertEquals("hello", text.toString())
        val spans = text.getSpans(0, 5, SpanWrapper::class.java)
        assertEquals(listOf(0 to 2, 1 to 3), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first })
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(spans[0]))
    }

    /**
     * Kind 23 reads the tags for the given work id; the repeated a/w1 row yields a once, and a
     * null id matches no rows, giving an empty list.
     */
    @Test
    fun queriesDistinctTagsOfAWorkSpec() {
        val database = WorkDatabase_Impl()
        database.database.execSQL("INSERT INTO worktag VALUES ('a', 'w1'), ('b', 'w1'), ('a', 'w1'), ('c', 'w2')")
        val holder = ValueHolder(database, 23)
        assertEquals(listOf("a", "b"), holder.queryTags("w1").sortedBy { it })
        assertEquals(emptyList<String>(), holder.queryTags(null))
    }

    /**
     * With a handler the update is posted and arrives only after idle; the holder without one
     * delivers nothing at all, so exactly one update arrives.
     */
    @Test
    fun postsTheUpdateToTheListener() {
        val updates = ArrayList<MediaUpdate?>()
        val update = MediaUpdate()
        ValueHolder(0, Handler(Looper.getMainLooper()), { it: MediaUpdate? -> updates.add(it) }).postResult(update)
        ValueHolder(0, null, { it: MediaUpdate? -> updates.add(it) }).postResult(update)
        assertTrue(updates.isEmpty())
        idle()
        assertEquals(listOf(update), updates)
    }

    /**
     * Kind 13 starts with an empty HashMap in primary; the first getUnmodifiableMap copies it and
     * later calls return that same copy, so b, added afterwards, is missing, and writing to the
     * copy throws.
     */
    @Test
    fun unmodifiableMapIsASnapshotBuiltOnce() {
        val holder = ValueHolder(13)
        val source = holder.primary as HashMap<String, Int>
        source["a"] = 1
        val snapshot = holder.getUnmodifiableMap()
        source["b"] = 2
        assertSame(snapshot, holder.getUnmodifiableMap())
        assertEquals(mapOf("a" to 1), snapshot)
        assertThrows(UnsupportedOperationException::class.java) { (snapshot as MutableMap<String, Int>)["c"] = 3 }
    }

    /**
     * The first, longer message must leave no trace in the second result. For ab the layout is its
     * two bytes and a 0, a 0 for the null value, then 1 as eight big-endian bytes, and 258, which
     * is 1 × 256 + 2, as eight more ending in 1, 2; the empty data adds nothing.
     */
    @Test
    fun writesTheEventMessageLayout() {
        val holder = ValueHolder(0)
        holder.sendMessage(EventMessage("old", "value", 9, 9, byteArrayOf(1)))
        val bytes = holder.sendMessage(EventMessage("ab", null, 1, 258, ByteArray(0)))
        assertArrayEquals(byteArrayOf(97, 98, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 2), bytes)
    }

    /**
     * Each allowed caption format gets a track whose id the generator numbers from 1, with mime
     * type, language and accessibility channel copied from the format; any other mime type throws
     * IllegalArgumentException.
     */
    @Test
    fun captionStreamsAndBoxes() {
        val samples = ArrayList<String>()
        val outputs = ArrayList<TrackFormat>()
        val provider = object : OutputProvider {
            override fun track(id: Int, type: Int) = object : TrackOutput {
                override fun format(format: TrackFormat) {
                    outputs.add(format)
                }

                override fun sample(timeUs: Long, data: ByteArray) {
                    samples.add("$id@$timeUs ${data.toList()}")
                }
            }
        }
        fun format(mimeType: String) = TrackFormat(TrackFormatBuilder().apply { sampleMimeType = mimeType; language = "en"; accessibilityChannel = 2 })
        val holder = ValueHolder(listOf(format("application/cea-608"), format("application/cea-708")))
        holder.initCaptionStreams(provider, IdGenerator())
        assertEquals(listOf("1", "2"), outputs.map { it.id })
        assertEquals(listOf("application/cea-608", "application/cea-708"), outputs.map { it.sampleMimeType })
        assertEquals("en", outputs[1].language)
        assertEquals(2, outputs[1].accessibilityChannel)

        // The first box gives its three-byte payload to both tracks at time 500; the second,
        // differing only in its ninth byte, yields no sample.
        holder.parseCaptionBox(500, ParsableBytes(byteArrayOf(0, 0, 1, -78, 71, 65, 57, 52, 3, -63, -1, -4, 20, 44, -1)))
        holder.parseCaptionBox(600, ParsableBytes(byteArrayOf(0, 0, 1, -78, 71, 65, 57, 52, 4, -63, -1, -4, 20, 44, -1)))
        assertEquals(listOf("1@500 [-4, 20, 44]", "2@500 [-4, 20, 44]"), samples)
        assertThrows(IllegalArgumentException::class.java) { ValueHolder(listOf(format("text/vtt"))).initCaptionStreams(provider, IdGenerator()) }
    }

    /**
     * FlagSet(3, 1) keeps only flags 1 and 3, so the copy holds those keys with the same EventTime
     * objects and drops key 2.
     */
    @Test
    fun copiesOnlySetFlags() {
        val times = SparseArray<EventTime>().apply { put(1, EventTime()); put(2, EventTime()); put(3, EventTime()) }
        val holder = ValueHolder(FlagSet(3, 1), times)
        val copied = holder.secondary as SparseArray<*>
        assertEquals(listOf(1, 3), (0 until copied.size()).map { copied.keyAt(it) })
        assertSame(times[3], copied[3])
        assertTrue(holder.isFlagSet(1))
        assertTrue(!holder.isFlagSet(2))
    }

    /**
     * completeAll(false, status) fails the pending result with the status and the completion
     * mapped to true with a StatusException carrying it; the completion mapped to false gets its
     * exception only when the first argument is true.
     */
    @Test
    fun failsPendingCompletionsWithTheStatus() {
        val marked = TaskCompletion()
        val unmarked = TaskCompletion()
        val status = Status()
        val pending = PendingResult()
        val holder = ValueHolder(0, hashMapOf(pending to true), hashMapOf(marked to true, unmarked to false))
        holder.completeAll(false, status)
        assertSame(status, pending.failure)
        assertSame(status, (marked.exception as StatusException).status)
        assertNull(unmarked.exception)
        holder.completeAll(true, status)
        assertTrue(unmarked.exception is StatusException)
    }

    /**
     * The nine strengths print in slot order inside brackets, each followed by a space, then the
     * variable's name.
     */
    @Test
    fun printsTheVariableStrengths() {
        val variable = Variable("x").apply { for (i in 0..8) strengths[i] = i.toFloat() }
        assertEquals("[ 0.0 1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 ] x", ValueHolder(21, variable, null).toString())
    }

    /**
     * The five arguments map, in order, to text, selection base and extent, then composing base
     * and extent.
     */
    @Test
    fun editingState() {
        assertEquals(mapOf("text" to "hi", "selectionBase" to 1, "selectionExtent" to 2, "composingBase" to 3, "composingExtent" to 4),
            ValueHolder.createEditingState("hi", 1, 2, 3, 4))
    }

    /**
     * Kind 20 registers on flutter/textinput and kind 7 on flutter/platform_views_2, each with a
     * handler pointing back at its holder, and a message sent on a channel is recorded in that
     * channel's handler calls.
     */
    @Test
    fun registersTheChannelHandlerOnTheMessenger() {
        val messenger = messaging.Messenger()
        val textInput = ValueHolder(messenger, 20)
        val platformViews = ValueHolder(messenger, 7)
        val handler = messenger.handlers["flutter/textinput"] as CallHandler
        assertSame(textInput, handler.holder)
        assertSame(platformViews, (messenger.handlers["flutter/platform_views_2"] as CallHandler).holder)
        messenger.send("flutter/textinput", "TextInput.show", null)
        assertEquals(listOf("TextInput.show"), handler.calls)
        assertEquals(7, platformViews.kind)
    }

    @Test
    fun statusIsRequired() {
        assertEquals("status must not be null", assertThrows(NullPointerException::class.java) { ValueHolder(null, null) }.message)
    }
}
