package dialogs

import android.app.Activity
import android.content.Intent
import android.view.View
import jp.elvorio.emot.model.preference.EMotPrefKey
import preference.PreferenceStore

/**
 * The location-permission dialog's buttons, told apart by argument order: (dialog, store) is OK,
 * which saves that the user allows the app's permission request and reports RESULT_OK to the
 * target fragment (which then asks the system); (store, dialog) is cancel, which saves the refusal.
 */
class LocationClickListener private constructor(
    private val owner: LocationPermissionDialogFragment,
    private val preferenceStore: PreferenceStore,
    private val allows: Boolean,
) : View.OnClickListener {

    constructor(owner: LocationPermissionDialogFragment, preferenceStore: PreferenceStore) : this(owner, preferenceStore, true)

    constructor(preferenceStore: PreferenceStore, owner: LocationPermissionDialogFragment) : this(owner, preferenceStore, false)

    override fun onClick(v: View) {
        preferenceStore.putBoolean(EMotPrefKey.Launch.IS_ALLOWS_APP_PERMISSION, allows)
        if (allows) {
            owner.targetFragment?.onActivityResult(owner.targetRequestCode, Activity.RESULT_OK, Intent())
        }
        owner.onDismissRequested()
    }
}
