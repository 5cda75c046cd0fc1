package api

// Play services' OnConnectionFailedListener under its lost name.
typealias ConnectionFailureListener = com.google.android.gms.common.api.internal.OnConnectionFailedListener
