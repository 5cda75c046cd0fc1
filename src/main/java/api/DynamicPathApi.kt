/*
 * Fetches JSON documents from server paths that are chosen at run time, and converts each one into
 * one of seven model types. Every method is a bare GET. The caller supplies the whole relative
 * path, and the methods differ only in the type they convert the response body into. None of them
 * takes headers or query parameters, so any such values must be part of the path string.
 */
package api

import jp.elvorio.maasjapan.model.adjust.Adjust
import jp.elvorio.maasjapan.model.contact.Contact
import jp.elvorio.maasjapan.model.news.News
import jp.elvorio.maasjapan.model.notification.Notification
import jp.elvorio.maasjapan.model.notification.NotificationPlace
import jp.elvorio.maasjapan.model.popup.LatestVersion
import jp.elvorio.maasjapan.model.popup.Popup

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DynamicPathApi {
    /**
     * encoded = true passes the value through unescaped, so a value such as a/b/c.json keeps its
     * slashes and spans several segments; without it, Retrofit would escape each slash.
     */
    @GET("{path}")
    fun getContact(
        @Path("path", encoded = true) path: String
    ): Call<Contact>

    /**
     * The template has no leading slash, so a relative value resolves against the base URL's path,
     * while a value that starts with '/' resolves from the host root.
     */
    @GET("{path}")
    fun getPopup(
        @Path("path", encoded = true) path: String
    ): Call<Popup>

    /*****************************************************************
     *START お知らせ機能
     ****************************************************************/
    // 最新のバージョンの情報を返す動的URL
    @GET("{path}")
    fun getLatestVersion(
        @Path("path", encoded = true) path: String
    ): Call<LatestVersion>

    // 動的なお知らせを返す
    @GET("{path}")
    fun getNotificationPlace(
        @Path("path", encoded = true) path: String
    ): Call<NotificationPlace>

    // 動的なお知らせを返す
    @GET("{path}")
    fun getNotification(
        @Path("path", encoded = true) path: String
    ): Call<Notification>

    /*****************************************************************
     *END お知らせ機能
     ****************************************************************/

    // 最新のお知らせを含むJson結果を返す
    @GET("{path}")
    fun getNews(
        @Path("path", encoded = true) path: String
    ): Call<News>

    // Adjustの設定を返す
    @GET("{path}")
    fun getAdjust(
        @Path("path", encoded = true) path: String
    ): Call<Adjust>
}
