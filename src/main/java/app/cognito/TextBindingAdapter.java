/*
 * Sets a TextView's text only when it differs from what is already shown, so an equal value leaves
 * the view untouched.
 */
package app.cognito;

import android.text.Spanned;
import android.widget.TextView;

// Data binding's TextViewBindingAdapter.setText under a lost name
public final class TextBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text must equal the old text by equals; any other text only needs the same
        // characters.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
