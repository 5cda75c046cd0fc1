package text.locale

import android.os.Build
import android.os.LocaleList as PlatformLocaleList
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint

internal object LocaleSpanHelper {
    fun toLocaleSpan(localeList: LocaleList): Any {
        // Each locale's platformLocale must be an AndroidLocale; any other type throws
        // ClassCastException at this cast.
        val androidLocales =
            localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        return LocaleSpan(PlatformLocaleList(*androidLocales))
    }

    /**
     * Paint.textLocales exists only from API 24 (N), so callers must check the SDK version before
     * calling.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: LocaleList) {
        textPaint.textLocales = PlatformLocaleList(
            *localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        )
    }
}
