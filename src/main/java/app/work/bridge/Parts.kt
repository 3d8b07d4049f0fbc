package app.work.bridge

import androidx.work.impl.WorkDatabase_Impl
import builders.HeaderListBuilder
import http.RequestUrl
import observers.ObserverSlot

/** The URL and headers that ValueHolder(RequestSpec) copies. */
class RequestSpec(val url: RequestUrl?, val headers: HeaderListBuilder)

/**
 * The database may be null, and kind is stored as given without any check.
 */
class InsertionAdapter(val database: WorkDatabase_Impl?, val kind: Int)

class SharedStatement(val database: WorkDatabase_Impl?, val kind: Int)

/** The slot that keeps the first disposable attached to a callback holder. */
class CallbackState(val kind: Int) : ObserverSlot()
