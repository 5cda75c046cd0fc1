package jp.elvorio.maasjapan.model.station

import jp.elvorio.maasjapan.model.course.Type
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import mc.b_2

data class Station(
    @b_2("code")
    var code: String? = null,
    @b_2("Name")
    var name: String? = null,
    @b_2("Yomi")
    var yomi: String? = null,
    @b_2("Type")
    var _type: Any? = null,
    @b_2("OldName")
    var oldName: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    val gson = Gson()
    fun getType(): Type? {
        // A null _type gives a null Type.
        return _type?.let {
            // Every space is removed, even inside values, before parsing and in the fallback text.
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
