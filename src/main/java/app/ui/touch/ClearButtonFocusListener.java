/*
 * Shows a clear icon at the right end of a ClearableEditText while it is focused and holds text,
 * and removes the icon when focus leaves. Compound drawables are indexed left, top, right, bottom,
 * so only slot 2 changes and the other three are passed back.
 */
package app.ui.touch;

import android.graphics.drawable.Drawable;
import android.view.View;

import jp.elvorio.emot.ui.customView.ClearableEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearButtonFocusListener implements View.OnFocusChangeListener {
    public final ClearableEditText editText;
    public final ClearableEditText owner;

    public ClearButtonFocusListener(ClearableEditText editText, ClearableEditText owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        ClearableEditText parent = owner;
        ClearableEditText text = this.editText;
        int defaultValue = ClearableEditText.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(text, "$editText");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        if (focused) {
            // Gaining focus on an empty field leaves the right slot as it was.
            if (!Intrinsics.areEqual(String.valueOf(text.getText()), "")) {
                Drawable left = text.getCompoundDrawables()[0];
                Drawable top = text.getCompoundDrawables()[1];
                Drawable bottom = text.getCompoundDrawables()[3];
                text.setCompoundDrawables(left, top, parent.closeIcon, bottom);
            }
        } else {
            // Losing focus clears the icon even when text remains, so the icon never shows on an
            // unfocused field.
            text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], (Drawable) null, text.getCompoundDrawables()[3]);
        }

    }
}
