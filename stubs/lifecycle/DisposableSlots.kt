// Stand-in for the Rx disposable helper: a slot is set once, and a later disposable is disposed.
package lifecycle

import disposables.Disposable
import observers.ObserverSlot

object DisposableSlots {
    @JvmStatic
    fun attach(slot: ObserverSlot?, disposable: Disposable?) {
        // Unlike Rx, a second set is not reported as a protocol violation.
        if (!slot!!.compareAndSet(null, disposable)) {
            disposable?.dispose()
        }
    }
}
