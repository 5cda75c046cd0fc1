/*
 * Gson maps the JSON key ResultSet to resultSet, which stays null when absent.
 */
package jp.elvorio.maasjapan.model.condition

import com.google.gson.annotations.SerializedName

data class ConditionModel(
    @SerializedName("ResultSet")
    val resultSet: ConditionResultSet? = null
)
