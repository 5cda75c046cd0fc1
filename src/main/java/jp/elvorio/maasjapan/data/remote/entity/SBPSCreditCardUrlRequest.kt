/*
 * Carries the redirect URLs, language and service code for requesting a credit card entry URL;
 * every field is non-null.
 */
package jp.elvorio.maasjapan.data.remote.entity

data class SBPSCreditCardUrlRequest (
    //完了時のリダイレクトURL
    val return_url: String,

    //決済失敗時のリダイレクトURL
    val error_url: String,

    //UI上の「取消」ボタンのURL
    val cancel_url: String,

    //言語コード
    val language: String,

    // サービスコード
    val service_code: String
)
