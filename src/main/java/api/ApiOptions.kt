package api

// Play services' Api.ApiOptions under its lost name.
typealias ApiOptions = com.google.android.gms.common.api.Api.ApiOptions
