// Stand-in for the media library's track id generator.
package ids

class IdGenerator {
    var trackId = 0
    var formatId: String? = null

    fun generateNewId() {
        // Library ids add a program prefix and a step; these count 1, 2, 3.
        formatId = "${++trackId}"
    }

    fun ensureReady() = check(formatId != null) { "generateNewId() must be called first" }
}
