// Stand-in for Play services' Status.
package com.google.android.gms.common.api

class Status
