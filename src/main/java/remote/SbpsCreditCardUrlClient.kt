package remote

import datasource.CreditCardUrlSource
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import json.AdjustSerializer
import network.api.MaasApi

class SbpsCreditCardUrlClient(
    private val service: MaasApi
) : CreditCardUrlSource {

    override suspend fun fetchCreditCardUrl(userId: String, xToken: String, body: SBPSCreditCardUrlRequest): String {
        val response = service.createSbpsCreditCardUrl(userId, xToken, body)
        // Any non-2xx status throws a message-less IllegalAccessException.
        if (!response.isSuccessful) {
            throw IllegalAccessException()
        }
        // The body is passed through the serializer as a String.
        return AdjustSerializer().fromJson(String::class.java, response.body() as String?)
    }
}
