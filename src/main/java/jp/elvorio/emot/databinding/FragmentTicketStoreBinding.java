/*
 * Abstract binding that hands an already inflated root view to its superclass.
 */
package jp.elvorio.emot.databinding;

import android.view.View;

public abstract class FragmentTicketStoreBinding extends androidx.databinding.e_2 {

    public FragmentTicketStoreBinding(View view) {
        super(0, view, null);
    }
}
