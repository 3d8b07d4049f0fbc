// Stand-in for Play services' API exception.
package apierrors

import com.google.android.gms.common.api.Status

class StatusException(val status: Status?) : Exception()
