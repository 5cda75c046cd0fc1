package debug

import android.content.Context
import android.widget.CompoundButton
import jp.elvorio.emot.DebugActivity
import jp.elvorio.emot.model.preference.EMotPrefKey

/**
 * DebugActivity's two switches: kind 0 saves the "info" switch, any other kind the "ticket" switch,
 * in the private "Emot" preferences that DebugActivity reads them back from.
 */
class CheckedChangeListener(private val activity: DebugActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val key = if (kind == 0) EMotPrefKey.Debug.INFO else EMotPrefKey.Debug.TICKET
        activity.getSharedPreferences(EMotPrefKey.PREF_NAME_DEV, Context.MODE_PRIVATE).edit().putBoolean(key, isChecked).apply()
    }
}
