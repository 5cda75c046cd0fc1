package service

import android.content.Context
import api.MaasApi
import app.api.callback.BookingRequest
import network.ServiceType
import remote.MasterBookDetailClient
import datasource.MasterBookDetailSource

/**
 * What the ticket screens' requests need: the ticket-detail source on the app's server and the
 * signed-in user's request (its session id and token).
 */
class ServiceHolder(context: Context) {
    val request: BookingRequest = BookingRequest.getInstance(context)
    val api: MasterBookDetailSource =
        MasterBookDetailClient(BookingRequest.createRetrofit(ServiceType.BFF_NON_MIGRATED).create(MaasApi::class.java))
}
