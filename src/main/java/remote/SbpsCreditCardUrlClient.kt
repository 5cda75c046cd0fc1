/*
 * Asks MaasApi to create an SBPS credit card URL and decodes the successful response body as a
 * JSON string.
 */
package remote

import datasource.CreditCardUrlSource
import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest
import api.MaasApi
import com.google.gson.Gson

class SbpsCreditCardUrlClient(
    private val service: MaasApi
) : CreditCardUrlSource {

    override suspend fun fetchCreditCardUrl(userId: String, xToken: String, body: SBPSCreditCardUrlRequest): String {
        val response = service.createSbpsCreditCardUrl(userId, xToken, body)
        if (!response.isSuccessful) {
            // Any non-2xx status is reported as IllegalAccessException, and the body is not read.
            throw IllegalAccessException()
        }
        return Gson().fromJson(response.body() as String?, String::class.java)
    }
}
