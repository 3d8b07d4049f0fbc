// Stand-in for the Rx subscriber interface.
package reactive

interface Subscriber {
    fun onComplete()

    fun onError(error: Throwable)

    fun forwardNext(value: Any?)
}
