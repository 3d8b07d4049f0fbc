// Stand-in for Play services' compat messenger.
package iid

import android.os.IBinder

class MessengerCompat(val binder: IBinder)
