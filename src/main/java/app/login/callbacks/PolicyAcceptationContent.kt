/*
 * Builds the policy acceptance screen from two composables: PolicyAcceptationTopBar for the bar
 * and PolicyAcceptationContent for the body, which the caller places with the padding it passes
 * in. The body scrolls through the terms page, its checkbox, the privacy page, its checkbox and
 * the registration button, whose click calls fragment.register(). The fragment's isLoading value
 * decides, at each composition, whether a progress indicator is drawn after the column.
 */
package app.login.callbacks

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PrimaryButton
import app.web.WebPage
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.login.PolicyAcceptationFragment

/**
 * The policy acceptance screen's bar: its title and a back button that calls [onBack].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PolicyAcceptationTopBar(onBack: () -> Unit) {
    // TopAppBar is experimental in Material 3, which is why the function carries the opt-in.
    TopAppBar(
        title = { Text(text = stringResource(R.string.agree_policy)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
        }
    )
}

/**
 * Each document is followed by its own checkbox, and the button stays disabled until both boxes
 * are ticked.
 */
@Composable
fun PolicyAcceptationContent(padding: PaddingValues, fragment: PolicyAcceptationFragment) {
    // Both choices are held with remember, so they start unchecked again whenever this leaves
    // composition.
    var termsAccepted by remember { mutableStateOf(false) }
    var policyAccepted by remember { mutableStateOf(false) }
    // Padding comes before background in the chain, so the caller's insets stay outside the white
    // area and outside the scrolling region.
    Column(
        modifier = Modifier
            .padding(padding)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // Inside a vertically scrolling column the available height is unbounded, so
        // wrapContentHeight lets each page take the height of its content.
        WebPage(
            "https://www.service.example/terms_ja.html",
            Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.gray))
        )
        // Only the checkbox toggles the state; the label beside it has no click handler, so
        // tapping the text changes nothing.
        Row {
            Checkbox(
                checked = termsAccepted,
                onCheckedChange = { termsAccepted = it },
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.colorPrimary))
            )
            Text(
                text = stringResource(R.string.agree_term_of_use),
                color = colorResource(R.color.black),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The privacy page uses the same margins and background as the terms page above.
        WebPage(
            "https://www.service.example/privacy_ja.html",
            Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.gray))
        )
        // The two states are independent: ticking the terms box alone gives termsAccepted true and
        // policyAccepted false, so the button's enabled argument stays false.
        Row {
            Checkbox(
                checked = policyAccepted,
                onCheckedChange = { policyAccepted = it },
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.colorPrimary))
            )
            // The same agree_policy string also titles the top bar.
            Text(
                text = stringResource(R.string.agree_policy),
                color = colorResource(R.color.black),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Registration is only possible after both documents have been accepted.
        PrimaryButton(
            Modifier.padding(top = 20.dp),
            R.string.registration,
            termsAccepted && policyAccepted,
            { fragment.register() }
        )
    }
    // This sits outside the column, so the indicator is centred in the full space rather than
    // scrolling with the content.
    if (fragment.isLoading.value) {
        // fillMaxSize takes the whole space the caller gives, because the padding applies only to
        // the column and not to this box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // No progress value is passed, so the indicator is indeterminate and spins until
            // isLoading turns false.
            CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
        }
    }
}
