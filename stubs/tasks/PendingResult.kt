// Stand-in for Play services' pending result: keeps the status it was failed with.
package tasks

import com.google.android.gms.common.api.Status

class PendingResult {
    var failure: Status? = null

    fun fail(status: Status?) {
        // A second failure replaces the first; Play services throws once complete.
        failure = status
    }
}
