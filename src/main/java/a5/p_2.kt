package a5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Lost name of the resource composables, called in lowered form: C is stringResource(id). */
object p_2 {
    @JvmStatic
    fun C(id: Int, composer: Composer): String {
        var text = ""
        val content: @Composable () -> Unit = { text = stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }
}
