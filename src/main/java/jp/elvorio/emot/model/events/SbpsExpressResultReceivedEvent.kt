package jp.elvorio.emot.model.events

/**
 * Posted when the payment page redirects to sampleapp://sbps_express_purchase; link is that URI.
 */
data class SbpsExpressResultReceivedEvent(val link: String)
