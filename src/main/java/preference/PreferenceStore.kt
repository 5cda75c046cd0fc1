package preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's private "emot" preferences (EMotPrefKey.PREF_NAME). Callers under other package
 * names (storage, preferences, app.preference, app.preferences) mean this class.
 */
class PreferenceStore(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("emot", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /** The same as putString. */
    fun set(key: String, value: String?) = putString(key, value)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /** Failed email log-ins in a row (EMotPrefKey.Account.EMAIL_CONFIRM_CODE_COUNT). */
    fun getFailureCount(): Int = preferences.getInt("emailConfirmCodeCount", 0)

    fun setFailureCount(count: Int) = preferences.edit().putInt("emailConfirmCodeCount", count).apply()

    /** A list is kept as one JSON array string; an absent key reads as an empty list. */
    fun getStringList(key: String): MutableList<String> =
        getString(key)?.let { Gson().fromJson<MutableList<String>>(it, object : TypeToken<MutableList<String>>() {}.type) }
            ?: mutableListOf()

    fun putStringList(key: String, value: List<String>) = putString(key, Gson().toJson(value))
}
