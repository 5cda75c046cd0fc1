package jp.elvorio.emot.model.account

/**
 * One row of the past news list.
 */
data class PastNewsModel(
    val title: String,
    val date: String,
    val url: String
)
