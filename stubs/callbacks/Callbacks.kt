// Stand-in for the Rx callback observer and source interfaces.
package callbacks

import disposables.Disposable
import reactive.Subscriber

interface Listener {
    fun attachCallback(disposable: Disposable?)
}

interface CallbackSource : Subscriber
