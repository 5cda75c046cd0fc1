package jp.elvorio.maasjapan.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The contact settings: the mail address, the refund and inquiry pages; any may be absent.
 */
data class ContactKeyValue(
    @SerializedName("mail") val mail: String? = null,
    @SerializedName("refund_url") val refundUrl: String? = null,
    @SerializedName("inquiry_url") val inquiryUrl: String? = null,
    @SerializedName("faq_url") val faqUrl: String? = null
) : Serializable
