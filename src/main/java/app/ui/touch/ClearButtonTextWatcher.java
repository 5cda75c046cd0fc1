/*
 * Keeps a ClearableEditText's clear icon in step with its content as the user types. After each
 * change, the right compound drawable is set to owner.closeIcon or cleared, while the left, top
 * and bottom drawables are reread and kept.
 */
package app.ui.touch;

import android.text.Editable;
import android.text.TextWatcher;

import jp.elvorio.emot.ui.customView.ClearableEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearButtonTextWatcher implements TextWatcher {
    public final ClearableEditText editText;
    public final ClearableEditText owner;

    public ClearButtonTextWatcher(ClearableEditText editText, ClearableEditText owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a null check; nothing is done before a change.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The check reads the field's current text rather than s, so the result reflects the whole
        // field.
        ClearableEditText text = this.editText;
        // The clear icon is shown only while the field has text
        if (Intrinsics.areEqual(String.valueOf(text.getText()), "")) {
            text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], null, text.getCompoundDrawables()[3]);
        } else {
            text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], this.owner.closeIcon, text.getCompoundDrawables()[3]);
        }
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        // Only a null check, since onTextChanged has already updated the icon.
        Intrinsics.checkNotNullParameter(arg0, "arg0");
    }
}
