/*
 * Edit text that carries a close icon and hands its touch, focus and text-change handling to three
 * clear-button helpers, each built with this view as both of its arguments. It also catches the
 * back key on release before the IME sees it, moves focus to the parent, and then lets the default
 * handling run.
 */
package jp.elvorio.emot.ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.ui.touch.ClearButtonFocusListener
import app.ui.touch.ClearButtonTextWatcher
import app.ui.touch.ClearButtonTouchListener
import jp.elvorio.emot.R

open class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    /**
     * Property initializers run before the init block, so the icon already exists when the helpers
     * are created. The !! throws if the drawable cannot be resolved. Its bounds go from 0,0 to the
     * close-size dimension in pixels on both axes, so it is square.
     */
    @JvmField
    val closeIcon: Drawable = ResourcesCompat.getDrawable(
        resources,
        R.drawable.ic_baseline_close_24,
        null
    )!!.apply {
        setBounds(
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            resources.getDimensionPixelSize(R.dimen.clearable_edit_text_close_size),
            resources.getDimensionPixelSize(R.dimen.clearable_edit_text_close_size)
        )
    }

    init {
        setOnTouchListener(ClearButtonTouchListener(this, this))
        onFocusChangeListener = ClearButtonFocusListener(this, this)
        addTextChangedListener(ClearButtonTextWatcher(this, this))
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // The parent is made focusable, including in touch mode, because requestFocus fails in
            // touch mode otherwise. Its taking focus takes focus off this field.
            parent.run {
                (this as View).isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // The back event still reaches the default handling in both branches, so the result is
            // always whatever super returns.
            super.onKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
