/*
 * Gson-mapped departure details whose raw type field varies in JSON shape; getType turns that
 * field into a list of Type objects by trying a single object, then a list, then plain text.
 */
package jp.elvorio.maasjapan.model.course

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class DepartureState(
    @SerializedName("Datetime")
    var datetime: Datetime? = null,
    @SerializedName("Type")
    var _type: Any? = null,
    @SerializedName("no")
    var no: String? = null,
    @SerializedName("Gate")
    var gate: Gate? = null,
    @SerializedName("RealtimeData")
    var realtimeData: RealtimeData? = null
) {

    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    val gson = Gson()

    // The raw type may be a single object, a list of objects or plain text
    fun getType(): List<Type>? {
        return _type?.let {
            // Half-width parentheses become full-width and all spaces are removed, so "A (B)"
            // becomes "A（B）"; the plain-text fallback keeps this form too.
            val typeJson = it.toString()
                .replace("(", "（")
                .replace(")", "）")
                .replace(" ", "")
            try {
                val type = gson.fromJson(typeJson, Type::class.java)
                listOf(type)
            } catch (e: JsonSyntaxException) {
                try {
                    val typeToken = object : TypeToken<List<Type>>() {}
                    gson.fromJson<List<Type>>(typeJson, typeToken.type)
                } catch (e: JsonSyntaxException) {
                    val type = Type()
                    try {
                        type.text = typeJson
                        listOf(type)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }
}
