package registry

/** Keeps resources under their ids until they are released. */
open class ResourceRegistry(capacity: Int) {
    val resources: MutableMap<String, Any> = HashMap(capacity)

    fun lookup(id: String): Any? = resources[id]

    /**
     * Releasing an unknown id does nothing here.
     */
    open fun release(id: String) {
        resources.remove(id)
    }
}
