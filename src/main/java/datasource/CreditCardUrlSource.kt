package datasource

import jp.elvorio.maasjapan.data.remote.entity.SBPSCreditCardUrlRequest

/**
 * Where the card-entry page URL comes from (remote.SbpsCreditCardUrlClient: POST /v1/sbps-credit-card-url).
 */
interface CreditCardUrlSource {
    suspend fun fetchCreditCardUrl(userId: String, xToken: String, body: SBPSCreditCardUrlRequest): String
}
