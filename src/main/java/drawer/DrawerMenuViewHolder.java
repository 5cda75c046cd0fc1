package drawer;

import androidx.recyclerview.widget.g1_2;

import app.ui.binding.ItemDrawerMenuBinding;

public final class DrawerMenuViewHolder extends g1_2 {
    public final ItemDrawerMenuBinding binding;

    /**
     * Keeps the binding so the adapter can fill this row's views.
     */
    public DrawerMenuViewHolder(ItemDrawerMenuBinding binding) {
        super(binding.l);
        this.binding = binding;
    }
}
