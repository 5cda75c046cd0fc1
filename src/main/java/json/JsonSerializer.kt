package json

import com.google.gson.Gson

/**
 * Turns the models cached in the preferences into JSON and back.
 */
class JsonSerializer {
    private val gson = Gson()

    /** null when [json] is null, so an empty cache reads as nothing cached. */
    fun <T> fromJson(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }

    fun toJson(value: Any?): String = gson.toJson(value)
}
