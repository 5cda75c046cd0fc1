/*
 * Lists analytics keys and names, each holding its wire string both in value and as its Gson
 * serialized name. Serializing a constant with Gson therefore writes that string rather than the
 * constant's name. Several constant names differ from their strings, so lookups must go through
 * value, not name or valueOf.
 */
package jp.elvorio.emot.model.firebase

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Gson reads only the annotation, while other code reads value, so both must carry the same string
 * when adding or editing an entry.
 */
enum class Event(val value: String) {

    /**
     * name gives "USER_ID" but value and Gson both give "maasjapan_user_id", so code must not swap
     * one for the other.
     */
    @SerializedKey("maasjapan_user_id")
    USER_ID("maasjapan_user_id"),

    @SerializedKey("app_uuid")
    APP_UUID("app_uuid"),

    @SerializedKey("gender")
    GENDER("gender"),

    @SerializedKey("birth_year")
    BIRTH_YEAR("birth_year"),

    @SerializedKey("type")
    TYPE("type"),

    @SerializedKey("launch")
    LAUNCH("launch"),

    @SerializedKey("active")
    ACTIVE("active"),

    /**
     * Gson serializes START_UP as "start_app". Renaming the constant leaves stored data unchanged,
     * but changing the string breaks matching with earlier records.
     */
    @SerializedKey("start_app")
    START_UP("start_app"),

    @SerializedKey("search")
    SEARCH("search"),

    @SerializedKey("qr")
    QR("qr"),

    @SerializedKey("login")
    LOGIN("login"),

    @SerializedKey("menu")
    MENU("menu"),

    @SerializedKey("menu_coupon_complete")
    MENU_COUPON_COMPLETE("menu_coupon_complete"),

    @SerializedKey("coupon_code")
    COUPON_CODE("coupon_code"),

    @SerializedKey("recommend")
    RECOMMEND("recommend"),

    @SerializedKey("recommend_go")
    RECOMMEND_GO("recommend_go"),

    @SerializedKey("recommend_detail")
    RECOMMEND_DETAIL("recommend_detail"),

    @SerializedKey("route")
    ROUTE("route"),

    @SerializedKey("route_search")
    ROUTE_SEARCH("route_search"),

    @SerializedKey("realtime")
    REALTIME("realtime"),

    @SerializedKey("route_express_reserve")
    ROUTE_EXPRESS_RESERVE("route_express_reserve"),

    @SerializedKey("route_taxi_reserve")
    ROUTE_TAXI_RESERVE("route_taxi_reserve"),

    @SerializedKey("route_arrival_info")
    ROUTE_ARRIVAL_INFO("route_arrival_info"),

    @SerializedKey("route_edit")
    ROUTE_EDIT("route_edit"),

    @SerializedKey("ticketstore")
    TICKETSTORE("ticketstore"),

    @SerializedKey("ticketstore_ticket")
    TICKETSTORE_TICKET("ticketstore_ticket"),

    @SerializedKey("ticketstore_purchase")
    TICKETSTORE_PURCHASE("ticketstore_purchase"),

    @SerializedKey("master_book_id")
    MASTER_BOOK_ID("master_book_id"),

    @SerializedKey("myticket")
    MYTICKET("myticket"),

    @SerializedKey("myticket_use")
    MYTICKET_USE("myticket_use"),

    @SerializedKey("myticket_use_animation")
    MYTICKET_USE_ANIMATION("myticket_use_animation"),

    @SerializedKey("master_pass_id")
    MASTER_PASS_ID("master_pass_id"),

    @SerializedKey("master_sheet_id")
    MASTER_SHEET_ID("master_sheet_id"),

    @SerializedKey("express")
    EXPRESS("express"),

    /**
     * "aiBus" is the only mixed-case string here, and string matching is case-sensitive, so
     * "aibus" finds no entry.
     */
    @SerializedKey("aiBus")
    AIBUS("aiBus"),

    @SerializedKey("carshare")
    CARSHARE("carshare"),

    @SerializedKey("carshare_detail")
    CARSHARE_DETAIL("carshare_detail"),

    @SerializedKey("carshare_reserve")
    CARSHARE_RESERVE("carshare_reserve"),

    @SerializedKey("rentalcar")
    RENTALCAR("rentalcar"),

    @SerializedKey("rentalcar_detail")
    RENTALCAR_DETAIL("rentalcar_detail"),

    @SerializedKey("rentalcar_tabirai")
    RENTALCAR_TABIRAI("rentalcar_tabirai"),

    @SerializedKey("search_details")
    SEARCH_DETAILS("search_details"),

    @SerializedKey("place")
    PLACE("place"),

    /**
     * The SHARE_CYCLE constants use an underscore that their strings lack. For example,
     * valueOf("sharecycle") throws IllegalArgumentException, so find them by value.
     */
    @SerializedKey("sharecycle")
    SHARE_CYCLE("sharecycle"),

    @SerializedKey("sharecycle_go")
    SHARE_CYCLE_GO("sharecycle_go"),

    @SerializedKey("sharecycle_detail")
    SHARE_CYCLE_DETAIL("sharecycle_detail"),

    @SerializedKey("sharecycle_status")
    SHARE_CYCLE_STATUS("sharecycle_status"),

    @SerializedKey("sharecycle_officialapp")
    SHARE_CYCLE_OFFICIALAPP("sharecycle_officialapp"),

    @SerializedKey("sharecycle_nowuse")
    SHARE_CYCLE_NOWUSE("sharecycle_nowuse"),

    /**
     * Kotlin accepts this trailing comma, so a new entry can follow it directly with its own
     * annotation and value.
     */
    @SerializedKey("sharecycle_qrread")
    SHARE_CYCLE_QRREAD("sharecycle_qrread"),
}
