// Stand-in for Play services' task completion source: keeps the failure.
package tasks

class TaskCompletion {
    var exception: Exception? = null

    fun fail(error: Exception) {
        // A second failure replaces the first; Play services throws once complete.
        exception = error
    }
}
