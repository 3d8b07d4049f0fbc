// Stand-in for the shrunk reply sink of the app's method channel result: keeps a copy of each map it is given.
package android.support.v4.media.session

class q_2 {
    @JvmField
    val replies = ArrayList<HashMap<String?, Any?>>()

    fun l(map: HashMap<String?, Any?>) {
        replies.add(HashMap(map))
    }
}
