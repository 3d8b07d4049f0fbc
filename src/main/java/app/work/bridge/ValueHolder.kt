/*
 * Holds two untyped slots, primary and secondary, whose contents depend on which constructor ran,
 * and the rest of the code reads them back by casting. The kind value set by each constructor
 * picks what gets built, for example a message channel, a byte buffer, a database handle or a list
 * of caption formats. The methods form separate groups, and each group works only with the slots
 * filled by its matching constructor. The groups are media event dispatch (a SessionList in
 * primary and a Pipeline in secondary), event-message serialization, caption track setup followed
 * by caption parsing, span application, work tag queries, and failing pending results. None of the
 * methods checks kind, so calling one on a holder built by a different constructor fails with a
 * ClassCastException.
 */
package app.work.bridge

import rpc.StatusHolder

import maps.MapPutter

import extractor.CaptionUtil
import extractor.OutputProvider
import extractor.TrackOutput

import emoji.InputSpanInfo
import emoji.SpanListener
import emoji.SpanWrapper
import emoji.SpannableHolder

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.session.q_2
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.Pair
import android.util.SparseArray

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import media.FlagSet
import media.MediaUpdate
import media.MimeTypeUtil
import media.TrackFormat
import media.TrackFormatBuilder

import com.google.android.gms.common.api.Status

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.WeakHashMap

import playlist.DataEventTask
import playlist.ErrorTask
import playlist.EventTask
import playlist.LoadTask
import playlist.Pipeline
import playlist.SessionList

import source.DataSpec
import source.MediaEventSource
import source.MediaLoadData
import source.MediaPeriodId

import encoding.EncodeOptions
import encoding.ResourceEncoder
import resource.ResourceResult
import bitmaps.BitmapResource
import bitmaps.ResourceCoder
import pool.BitmapPool
import callbacks.CallbackSource
import callbacks.Listener
import reactive.Subscriber
import disposables.Disposable
import lifecycle.DisposableSlots
import observers.ObserverSlot
import drm.Registry
import util.Assertions
import util.IndexedTask
import util.ParsableBytes
import metadata.EventMessage
import errors.ErrorInfo
import codec.ErrorCodec
import results.ResultPayload
import room.SqlQuery
import dbutil.QueryRunner
import dispatch.PostedTask
import iid.MessengerCompat
import tasks.PendingResult
import tasks.TaskCompletion
import apierrors.StatusException
import headers.HeaderList
import engine.BinaryMessenger
import handlers.CallHandler
import channels.JsonCodec
import channels.MethodChannel
import channels.StandardCodec
import solver.GoalRow
import solver.Variable
import config.ConfigSource
import factories.SpanFactory
import analytics.EventTime
import runners.ExceptionTask
import ids.IdGenerator
import guards.Guards

/**
 * One class implements several unrelated interfaces, and each override is meaningful only when
 * primary and secondary hold the types it casts them to.
 */
class ValueHolder : Listener, SpanListener, Subscriber, MediaEventSource, Registry, ResourceEncoder {
    /**
     * Fixed at construction. Constructors branch on it, and toString reads it to special-case
     * kinds 3 and 21.
     */
    @JvmField
    val kind: Int

    /**
     * Its real type varies with the constructor, for example Messenger, WorkDatabase_Impl,
     * ByteArrayOutputStream, HashMap or a List of TrackFormat. applySpan creates it lazily.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion slot to primary. It may be null, may be filled later (as getUnmodifiableMap and
     * initCaptionStreams do), or may be replaced after delegation (as the CallbackSource
     * constructor does).
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores secondary, primary and kind as given, in a different parameter order from the
     * three-argument constructor. The Boolean is not stored.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Always kind 1. The status is passed to Guards.checkNotNull with the label "status" before it
     * is stored. The results may be null.
     */
    constructor(status: StatusHolder?, results: Any?) {
        this.kind = 1
        Guards.checkNotNull(status, "status")
        this.primary = status
        this.secondary = results
    }

    /**
     * Builds a kind 7 holder from the binder's interface descriptor. The platform IMessenger fills
     * only primary with a Messenger, and IMessengerCompat fills only secondary with a
     * MessengerCompat. Any other descriptor is logged and rejected with a RemoteException. Reading
     * interfaceDescriptor can itself throw RemoteException, which is why the constructor declares
     * it.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(7, null, null) {
        val descriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == descriptor) {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != descriptor) {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: $descriptor"
                )
                throw RemoteException()
            }
            this.secondary = MessengerCompat(binder)
            this.primary = null
        }
    }

    /**
     * Kind 3 keeps the url in primary, which is what toString prints, and the headers wrapped in a
     * HeaderList in secondary.
     */
    constructor(spec: RequestSpec) : this(3, spec.url, HeaderList(spec.headers))

    /**
     * Kind 10 gets two synchronized WeakHashMaps for completeAll, so an entry disappears once its
     * key is no longer strongly reachable elsewhere. Kind 11 leaves both slots null. Kind 13 gets
     * a plain HashMap, and getUnmodifiableMap later fills secondary. Every other kind gets a
     * 512-byte in-memory buffer with a DataOutputStream writing into it, which is the pair that
     * sendMessage reuses.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            10 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            11 -> {}
            13 -> this.primary = HashMap<Any, Any>()
            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                this.primary = byteArrayOutputStream
                this.secondary = DataOutputStream(byteArrayOutputStream)
            }
        }
    }

    /**
     * Both branches store the database in primary, which queryTags reads. Kind 23 pairs it with a
     * set that compares members by reference identity rather than equals. Any other kind pairs it
     * with an InsertionAdapter.
     */
    constructor(database: WorkDatabase_Impl?, kind: Int) : this(kind, null, null) {
        when (kind) {
            23 -> {
                this.primary = database
                this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            }
            else -> {
                this.primary = database
                this.secondary = InsertionAdapter(database, 6)
                SharedStatement(database, 20)
            }
        }
    }

    /**
     * Kind 17 creates one null TrackOutput slot per format. initCaptionStreams must fill these
     * slots before parseCaptionBox hands them to CaptionUtil.
     */
    constructor(formats: List<*>) : this(17, formats, arrayOfNulls<TrackOutput>(formats.size))

    /**
     * The secondary slot is set after delegation, so a kind 4 holder never keeps a null secondary.
     * attachCallback casts this slot.
     */
    constructor(source: CallbackSource?) : this(4, source, null) {
        this.secondary = CallbackState(4)
    }

    /**
     * Kind 20 opens the JSON-coded text input channel, and every other kind opens the platform
     * views channel with the standard codec. Each CallHandler receives this holder, and primary is
     * set before setHandler, so the channel is already stored when the handler is attached.
     */
    constructor(messenger: BinaryMessenger?, kind: Int) : this(kind, null, null) {
        when (kind) {
            20 -> {
                val handler = CallHandler(20, this)
                val channel = MethodChannel(messenger, "flutter/textinput", JsonCodec.INSTANCE, null)
                this.primary = channel
                channel.setHandler(handler)
            }
            else -> {
                val handler = CallHandler(15, this)
                val channel = MethodChannel(messenger, "flutter/platform_views_2", StandardCodec.INSTANCE, null)
                this.primary = channel
                channel.setHandler(handler)
            }
        }
    }

    /**
     * Kind 21 keeps the row in secondary and leaves primary null.
     */
    constructor(row: GoalRow?) : this(21, null, row)

    constructor(context: Context?) : this(18, context, null)

    constructor(source: ConfigSource?) : this(24, source, SpanFactory(18))

    /**
     * Kind 16 copies, for each flag set in flagSet and in index order, the EventTime that the
     * array holds under that flag into a new SparseArray with the same keys. Every set flag must
     * have an entry in the array, because a missing key yields null and the non-null cast throws.
     */
    constructor(flagSet: FlagSet, array: SparseArray<*>) : this(16, flagSet, null) {
        val flags = flagSet.flags
        val eventTimes = SparseArray<EventTime>(flags.size())
        for (index in 0 until flags.size()) {
            val key = flagSet.flagAt(index)
            val eventTime = array.get(key) as EventTime
            eventTimes.append(key, eventTime)
        }
        this.secondary = eventTimes
    }

    /**
     * All the dispatchers below follow the same pattern. Each resolves a session key first and
     * silently drops the event when buildSessionKey returns null. Otherwise it posts a task to the
     * Pipeline's handler, so the listener work runs on that handler's thread rather than the
     * caller's.
     */
    override fun dispatchLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?, error: IOException?, canceled: Boolean) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(ErrorTask(this, sessionKey, dataSpec, mediaLoadData, error, canceled, 0))
        }
    }

    /**
     * DataEventTask uses 1 for downstream-discarded events and 0 for upstream-discarded events.
     */
    override fun dispatchDownstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(DataEventTask(this, sessionKey, mediaLoadData, 1))
        }
    }

    /**
     * LoadTask's last argument separates started (0), completed (1) and canceled (2) across the
     * three load dispatchers.
     */
    override fun dispatchLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(LoadTask(this, sessionKey, dataSpec, mediaLoadData, 0))
        }
    }

    override fun dispatchLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(LoadTask(this, sessionKey, dataSpec, mediaLoadData, 1))
        }
    }

    override fun dispatchLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, dataSpec: DataSpec?, mediaLoadData: MediaLoadData?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(LoadTask(this, sessionKey, dataSpec, mediaLoadData, 2))
        }
    }

    override fun dispatchUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(DataEventTask(this, sessionKey, mediaLoadData, 0))
        }
    }

    /**
     * EventTask codes are 1 for acquired, 0 for keys restored and 2 for released. DRM events with
     * an extra code use IndexedTask, and errors use ExceptionTask.
     */
    override fun dispatchDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(EventTask(this, sessionKey, 1))
        }
    }

    override fun dispatchDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(EventTask(this, sessionKey, 0))
        }
    }

    override fun dispatchDrmEvent(windowIndex: Int, mediaPeriodId: MediaPeriodId?, code: Int) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(IndexedTask(this, sessionKey, code, 1))
        }
    }

    override fun dispatchDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(EventTask(this, sessionKey, 2))
        }
    }

    override fun dispatchDrmSessionError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?) {
        val sessionKey = buildSessionKey(windowIndex, mediaPeriodId)
        if (sessionKey != null) {
            (this.secondary as Pipeline).handler.post(ExceptionTask(this, sessionKey, error, 5))
        }
    }

    /**
     * The three Subscriber callbacks forward unchanged to the Subscriber held in primary.
     */
    override fun onComplete() {
        (this.primary as Subscriber).onComplete()
    }

    override fun onError(error: Throwable) {
        (this.primary as Subscriber).onError(error)
    }

    override fun forwardNext(value: Any?) {
        (this.primary as Subscriber).forwardNext(value)
    }

    /**
     * A null mediaPeriodId yields a key with a null id. Otherwise the id must match an active
     * period by sequence number alone. The returned id is the caller's id with its periodUid
     * replaced by Pair(holder.uid, original periodUid). With no match the method returns null, and
     * the caller drops the event. For example, with firstIndex 3 and windowIndex 2, the key's
     * first element is 5.
     */
    fun buildSessionKey(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<*, *>? {
        val holder = this.primary as SessionList
        var resolvedId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            var index = 0
            while (true) {
                if (index >= holder.activePeriodIds.size) {
                    break
                }
                if ((holder.activePeriodIds[index] as MediaPeriodId).sequenceNumber != mediaPeriodId.sequenceNumber) {
                    index++
                } else {
                    resolvedId = mediaPeriodId.withPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (resolvedId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + holder.firstIndex, resolvedId)
    }

    /**
     * Passes the disposable to DisposableSlots together with the slot held in secondary.
     */
    override fun attachCallback(disposable: Disposable?) {
        DisposableSlots.attach(this.secondary as ObserverSlot?, disposable)
    }

    /**
     * Writes into the same map that sendResult uses, so a "result" key written earlier is still
     * present when the map is passed on with the new "error" key.
     */
    fun sendError(error: ErrorInfo?) {
        (this.primary as HashMap<String?, Any?>).put("error", ErrorCodec.encode(error))
        (this.secondary as q_2).l(this.primary as HashMap<String?, Any?>)
    }

    /**
     * Always reports encoder type 2, whatever the options.
     */
    override fun getEncoderType(options: EncodeOptions?): Int = 2

    /**
     * The value must be a ResourceResult whose get() returns a BitmapDrawable. Its bitmap is
     * rewrapped with the BitmapPool from primary, and the ResourceCoder in secondary performs the
     * encoding and supplies the returned Boolean.
     */
    override fun encodeResource(value: Any?, file: File?, options: EncodeOptions?): Boolean {
        val result = value as ResourceResult
        return (this.secondary as ResourceCoder).encodeResource(BitmapResource((result.get() as BitmapDrawable).bitmap, this.primary as BitmapPool?), file, options)
    }

    /**
     * Stays null until applySpan stores a span, which is when it creates the holder.
     */
    override fun getSpannable(): Any? = this.primary as SpannableHolder?

    override fun applySpan(charSequence: CharSequence?, start: Int, end: Int, inputSpanInfo: InputSpanInfo?): Boolean {
        // Spans preferring system rendering are left alone.
        if ((inputSpanInfo!!.flags and 4) > 0) {
            return true
        }
        // The holder is created on the first span and kept, so later calls with another
        // charSequence still write to the first one. A Spannable is wrapped as is; anything else
        // is copied into a SpannableString.
        if (this.primary == null) {
            this.primary = SpannableHolder(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        (this.primary as SpannableHolder).setSpan(SpanWrapper(inputSpanInfo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Binds the only parameter. A null id is bound as SQL NULL, and because work_spec_id = NULL is
     * never true in SQL, the query then returns an empty list.
     */
    fun queryTags(workSpecId: String?): ArrayList<String?> {
        val database: WorkDatabase? = this.primary as WorkDatabase_Impl?
        val query = SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(workSpecId, 1)
        }
        database!!.b()
        val cursor = QueryRunner.query(database, query, false)
        try {
            // Sized from the row count, and the list keeps a null entry for any row whose tag
            // column is NULL.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Puts the payload under "result" in the shared map and passes the whole map on, including any
     * "error" left by sendError.
     */
    fun sendResult(value: Any?) {
        val result = value as ResultPayload?
        (this.primary as HashMap<String?, Any?>).put("result", result)
        (this.secondary as q_2).l(this.primary as HashMap<String?, Any?>)
    }

    /**
     * When primary is null, the update is silently dropped and nothing is posted.
     */
    fun postResult(update: MediaUpdate?) {
        val handler = this.primary as Handler?
        handler?.post(PostedTask(0, this, update))
    }

    /**
     * The first call snapshots primary into an unmodifiable copy and caches it in secondary. Later
     * changes to primary are therefore not reflected. The synchronization only keeps concurrent
     * first calls from building two snapshots.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *>? {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(HashMap(this.primary as HashMap<Any?, Any?>))
        }
        return this.secondary as Map<*, *>?
    }

    /**
     * The byte layout is schemeId, a zero byte, value (empty when null), a zero byte, durationMs
     * and id as 8-byte big-endian longs, and then messageData. writeBytes keeps only the low byte
     * of each char. For example, schemeId "ab", a null value and 3 data bytes give 2+1+0+1+8+8+3 =
     * 23 bytes. The shared buffer is reset on each call, and toByteArray returns a copy.
     */
    fun sendMessage(message: EventMessage?): ByteArray {
        val dataOutputStream = this.secondary as DataOutputStream?
        val byteArrayOutputStream = this.primary as ByteArrayOutputStream?
        byteArrayOutputStream!!.reset()
        try {
            dataOutputStream!!.writeBytes(message!!.schemeId)
            dataOutputStream.writeByte(0)
            dataOutputStream.writeBytes(message.value ?: "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(message.durationMs)
            dataOutputStream.writeLong(message.id)
            dataOutputStream.write(message.messageData)
            dataOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Nine bytes are needed for the 4-byte int, the second 4-byte int and the type byte. Those
     * nine bytes are consumed even when the header does not match, in which case the data is
     * ignored. Shorter input is left unread.
     */
    fun parseCaptionBox(timestamp: Long, data: ParsableBytes?) {
        if (data!!.bytesLeft() >= 9) {
            val startCode = data.readInt()
            val identifier = data.readInt()
            val typeCode = data.readUnsignedByte()
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                CaptionUtil.consume(timestamp, data, this.secondary as Array<TrackOutput?>?)
            }
        }
    }

    /**
     * Runs once per format, and each output is stored at the same index as its format so that
     * parseCaptionBox writes to aligned tracks. ensureReady is called before both trackId and
     * formatId are read. Any format whose MIME type is neither CEA-608 nor CEA-708 fails the
     * assertion, and the outputs already created are left in place.
     */
    fun initCaptionStreams(provider: OutputProvider?, idGenerator: IdGenerator?) {
        val outputs = this.secondary as Array<TrackOutput?>
        for (index in outputs.indices) {
            idGenerator!!.generateNewId()
            idGenerator.ensureReady()
            val output = provider!!.track(idGenerator.trackId, 3)
            val format = (this.primary as List<*>)[index] as TrackFormat
            val mimeType = format.sampleMimeType
            Assertions.checkArgument("application/cea-608" == mimeType || "application/cea-708" == mimeType, "Invalid closed caption MIME type provided: $mimeType")
            val builder = TrackFormatBuilder()
            idGenerator.ensureReady()
            builder.id = idGenerator.formatId as String?
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            output.format(TrackFormat(builder))
            outputs[index] = output
        }
    }

    /**
     * Reads the flag from the FlagSet held in primary by the kind 16 constructor.
     */
    fun isFlagSet(flag: Int): Boolean = (this.primary as FlagSet?)!!.flags.get(flag)

    /**
     * Both maps are copied under their own locks and then failed outside those locks, so fail
     * callbacks can change the maps without holding a lock or disturbing the iteration. When
     * includeAll is false, only entries whose Boolean value is true are failed. No entry is
     * removed here, and task completions receive the status wrapped in a StatusException.
     */
    fun completeAll(includeAll: Boolean, status: Status?) {
        var pendingResults: Map<*, *>
        synchronized(this.primary as Map<*, *>) {
            pendingResults = HashMap(this.primary as Map<*, *>)
        }
        var taskCompletions: Map<*, *>
        synchronized(this.secondary as Map<*, *>) {
            taskCompletions = HashMap(this.secondary as Map<*, *>)
        }
        for (entry in pendingResults.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as PendingResult).fail(status)
        }
        for (entry in taskCompletions.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskCompletion).fail(StatusException(status))
        }
    }

    /**
     * Kind 3 prints the url. Kind 21 prints the variable's strengths at indices 0 to 8, each
     * followed by a space and enclosed in brackets, and then the variable itself. For example,
     * with primary null it prints "[ ] null". All other kinds use the default Object string.
     */
    override fun toString(): String {
        return when (this.kind) {
            3 -> "Request{url=" + this.primary + "}"
            21 -> {
                var str = "[ "
                if (this.primary as Variable? != null) {
                    for (index in 0..8) {
                        str = StringBuilder(str).append((this.primary as Variable).strengths[index]).append(" ").toString()
                    }
                }
                "$str] ${this.primary as Variable?}"
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Puts the text under "text", then hands each base and extent pair, with its key names, to
         * MapPutter.putPair to store in the same map.
         */
        @JvmStatic
        fun createEditingState(text: String?, selectionBase: Int, selectionExtent: Int, composingBase: Int, composingExtent: Int): HashMap<String, Any?> {
            return HashMap<String, Any?>().apply {
                put("text", text)
                MapPutter.putPair(selectionBase, this, "selectionBase", selectionExtent, "selectionExtent")
                MapPutter.putPair(composingBase, this, "composingBase", composingExtent, "composingExtent")
            }
        }
    }
}
