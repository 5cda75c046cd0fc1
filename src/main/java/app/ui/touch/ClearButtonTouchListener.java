/*
 * Turns a tap released over the clear icon of a ClearableEditText into emptying the field and
 * hiding the icon.
 */
package app.ui.touch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import jp.elvorio.emot.ui.customView.ClearableEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearButtonTouchListener implements View.OnTouchListener {
    public final ClearableEditText editText;
    public final ClearableEditText owner;

    public ClearButtonTouchListener(ClearableEditText editText, ClearableEditText owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ClearableEditText parent = owner;
        ClearableEditText text = this.editText;
        int defaultValue = ClearableEditText.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(text, "$editText");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        // A null right drawable means the icon is hidden, so taps in that area do nothing.
        Drawable rightDrawable = text.getCompoundDrawables()[2];
        // A tap released over the clear icon empties the field and hides the icon
        if (rightDrawable != null && motionEvent.getAction() == 1 && motionEvent.getX() > (float)(text.getWidth() - text.getPaddingRight() - parent.closeIcon.getIntrinsicWidth())) {
            text.setText("");
            text.setCompoundDrawables(text.getCompoundDrawables()[0], text.getCompoundDrawables()[1], ((Drawable) null), text.getCompoundDrawables()[3]);
        }

        // Returning false leaves the event to the view's own handling, so focus and cursor
        // placement still happen.
        return false;
    }
}
