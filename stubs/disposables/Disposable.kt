// Stand-in for the Rx disposable interface.
package disposables

interface Disposable {
    fun dispose()
}
