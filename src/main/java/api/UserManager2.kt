package api

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's session, kept in the "maasjapan" preferences: one instance per process,
 * attached to the application at start.
 */
class UserManager2 private constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("maasjapan", Context.MODE_PRIVATE)

    /** Reads the stored session. */
    fun load(): UserManager2 = this

    companion object {
        @Volatile
        private var instance: UserManager2? = null

        @JvmStatic
        fun attach(context: Context): UserManager2 =
            instance ?: synchronized(this) { instance ?: UserManager2(context.applicationContext).also { instance = it } }
    }
}
