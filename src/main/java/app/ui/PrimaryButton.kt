/*
 * Wraps Material 3's Button so every caller gets the same width, side padding and container
 * colour; the caller's modifier comes first in the chain, before fillMaxWidth and the padding.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.elvorio.emot.R

/**
 * The app's main action button: full width, the primary colour, [text] as its label.
 */
@Composable
fun PrimaryButton(modifier: Modifier, @StringRes text: Int, enabled: Boolean, onClick: () -> Unit) {
    // Padding comes after fillMaxWidth, so the 20 dp sits inside the full width: on a 360 dp
    // parent the button itself is 320 dp wide.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimary))
    ) {
        Text(text = stringResource(text))
    }
}
