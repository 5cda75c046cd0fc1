/*
 * Holds a mutable, nullable list of popup URL strings, defaulting to null.
 */
package jp.elvorio.maasjapan.model.popup

data class PopupUrls(
    var popupUrls : List<String>? = null
)
