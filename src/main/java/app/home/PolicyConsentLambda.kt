/*
 * Dispatches a three-argument callback by the kind fixed at construction, casting target to
 * whatever that kind needs. Kind 0 toggles the home fragment's navigation view model. Kind 1
 * renders the policy acceptation content with the incoming padding. Higher kinds forward to one of
 * two helper calls and return that call's result. A mismatched target or argument type throws
 * ClassCastException.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.callbacks.PolicyAcceptationContent
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.emot.ui.login.PolicyAcceptationFragment
import kotlin.jvm.internal.Lambda

class PolicyConsentLambda(private val kind: Int, private val target: Any) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (kind) {
            0 -> {
                // Only obj2 is read for this kind; obj and obj3 are ignored.
                val toggle = obj2 as rd.b_2
                vk.a_2.b()
                (target as HomeTopFragment).navigationViewModel.toggle(toggle.b)
                return Unit
            }

            1 -> {
                // The content is wrapped in a composable lambda so that the supplied composer and
                // flags can be passed straight through.
                val fragment = target as PolicyAcceptationFragment
                val content: @Composable (PaddingValues) -> Unit = { padding ->
                    PolicyAcceptationContent(padding, fragment)
                }
                // At runtime a composable lambda also takes the composer and the change flags.
                @Suppress("UNCHECKED_CAST")
                val composable = content as (PaddingValues, Composer, Int) -> Unit
                // obj3 arrives boxed, so it is read as a Number before it is narrowed to the Int
                // flags argument.
                composable(obj as PaddingValues, obj2 as Composer, (obj3 as Number).toInt())
                return Unit
            }

            else -> {
                // This cast runs before the kind check, so obj must be a pj.g_2 for every kind
                // from 2 up.
                val select = obj as pj.g_2
                // Kind 2 passes obj3, target and the cast obj with the constant 11; any other kind
                // passes target and obj2 with 10.
                return if (kind == 2) {
                    t.d_2(obj3, target as kj.e_2, select, 11)
                } else {
                    dg.a_2(target as qj.d_2, 10, obj2)
                }
            }
        }
    }
}
