/*
 * Gson model for a station whose type may arrive either as a JSON object or as a plain value, and
 * getType converts either form into a Type on demand.
 */
package jp.elvorio.maasjapan.model.station

import jp.elvorio.maasjapan.model.course.Type
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class Station(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Yomi")
    var yomi: String? = null,
    @SerializedName("Type")
    var _type: Any? = null,
    @SerializedName("OldName")
    var oldName: String? = null
) {
    val gson = Gson()
    fun getType(): Type? {
        return _type?.let {
            // Every space is removed, including any inside values, before parsing; a null _type
            // skips this block and yields null.
            val jsonString = it.toString().replace(" ", "")
            try {
                gson.fromJson(jsonString, Type::class.java)
            } catch (e: JsonSyntaxException) {
                // Not valid JSON: keep the raw value as the type's text
                Type().apply {
                    this.text = jsonString
                }
            }
        }

    }
}
