// Stand-in for the Rx observer's disposable slot.
package observers

import disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

open class ObserverSlot : AtomicReference<Disposable?>()
