/*
 * Turns a Compose LocaleList into platform locales in the same order, then either wraps them in a
 * LocaleSpan or sets them as a TextPaint's text locales.
 */
package text.locale

import android.os.Build
import android.os.LocaleList as PlatformLocaleList
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.intl.LocaleList
import android.text.TextPaint
import java.util.Locale

internal object LocaleSpanHelper {
    fun toLocaleSpan(localeList: LocaleList): Any {
        // Each Compose locale becomes the platform locale of its language tag
        val androidLocales =
            localeList.map { Locale.forLanguageTag(it.toLanguageTag()) }.toTypedArray()
        return LocaleSpan(PlatformLocaleList(*androidLocales))
    }

    /**
     * TextPaint.textLocales exists only from API 24, so callers must check the SDK level before
     * calling this.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun applyTextLocales(textPaint: TextPaint, localeList: LocaleList) {
        textPaint.textLocales = PlatformLocaleList(
            *localeList.map { Locale.forLanguageTag(it.toLanguageTag()) }.toTypedArray()
        )
    }
}
