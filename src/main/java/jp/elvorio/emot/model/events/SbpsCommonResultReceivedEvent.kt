package jp.elvorio.emot.model.events

/**
 * Posted when the payment page redirects to sampleapp://sbps_common_purchase; link is that URI.
 */
data class SbpsCommonResultReceivedEvent(val link: String)
