// Stand-in for the Flutter engine's editing state helper: puts two ints under their keys.
package maps

object MapPutter {
    @JvmStatic
    fun putPair(first: Int, map: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
        map[firstKey] = first
        map[secondKey] = second
    }
}
