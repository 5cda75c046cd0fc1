/*
 * Binds a settings layout whose slot 0 view is a LinearLayout holding a toolbar, two switches and
 * two text views, and hands those views to ActivityDebugBinding's public fields. The static id map
 * gives each view id a slot from 1 to 5, and the constructor reads the views back by those slots.
 * The binding has no variables, so the dirty flag only marks the pending first bind: the
 * constructor sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.R;

public final class AccountSettingsBinding extends ActivityDebugBinding {

    /**
     * Keys are view ids and values are slots in the bindings array; the count of 6 in the
     * constructor call covers slot 0 plus the five mapped slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_version, 2);
        sViewsWithIds.put(R.id.switch_info, 3);
        sViewsWithIds.put(R.id.switch_ticket, 4);
        sViewsWithIds.put(R.id.text_account, 5);
    }
    public long mDirtyFlags = -1L;

    public AccountSettingsBinding(
            final View root) {
        this(root, ViewDataBinding.E(root, 6, sViewsWithIds));
    }

    private AccountSettingsBinding(
            final View root,
            final Object[] bindings) {
        // Order follows ActivityDebugBinding, not slot order. Slot 5 (text_account) becomes
        // accountText and slot 2 (text_version) becomes versionText.
        super(
                root,
                (Switch) bindings[3],
                (Switch) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (Toolbar) bindings[1]);
        LinearLayout settingsLayout;
        settingsLayout = (LinearLayout) bindings[0];
        settingsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
