package api

// Play services' ConnectionCallbacks (the client's connected/suspended callbacks) under its lost name.
typealias ConnectionListener = com.google.android.gms.common.api.internal.ConnectionCallbacks
