/*
 * Pairs each constant with a key, a parameter name, and a value string. Three groups of three
 * share the keys return_url, cancel_url and error_url. Each of those values is a custom-scheme URL
 * whose result query parameter separates success, cancel and error. The last three constants give
 * fixed language, client type and service code values.
 */
package app.signup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentRedirect {
    SBPS_CREDIT_SUCCESS("return_url", "sampleapp://sbps_credit?result=success"),
    SBPS_CREDIT_CANCEL("cancel_url", "sampleapp://sbps_credit?result=cancel"),
    SBPS_CREDIT_ERROR("error_url", "sampleapp://sbps_credit?result=error"),

    /**
     * The process_id value is the literal text PROCESS_ID; this enum does no substitution.
     */
    SBPS_COMMON_PURCHASE_SUCCESS("return_url", "sampleapp://sbps_common_purchase?result=success&process_id=PROCESS_ID"),
    SBPS_COMMON_PURCHASE_CANCEL("cancel_url", "sampleapp://sbps_common_purchase?result=cancel&process_id=PROCESS_ID"),
    SBPS_COMMON_PURCHASE_ERROR("error_url", "sampleapp://sbps_common_purchase?result=error&process_id=PROCESS_ID"),

    SBPS_EXPRESS_PURCHASE_SUCCESS("return_url", "sampleapp://sbps_express_purchase?result=success&process_id=PROCESS_ID"),
    SBPS_EXPRESS_PURCHASE_CANCEL("cancel_url", "sampleapp://sbps_express_purchase?result=cancel&process_id=PROCESS_ID"),
    SBPS_EXPRESS_PURCHASE_ERROR("error_url", "sampleapp://sbps_express_purchase?result=error&process_id=PROCESS_ID"),

    /**
     * Unlike the URL groups, each of these three keys is used by one constant only.
     */
    LANGUAGE("language", "jp"),
    CLIENT_TYPE("client_type", "app"),
    SERVICE_CODE("service_code", "sbps"),
    ;

    /**
     * Keys repeat across constants, so a lookup by key alone is ambiguous; return_url, for
     * example, matches three constants.
     */
    private final String key, value;

    PaymentRedirect(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
