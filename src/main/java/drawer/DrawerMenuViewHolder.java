/*
 * Wraps an inflated ItemDrawerMenuBinding as a RecyclerView view holder, using the binding's root
 * as the item view, so DrawerMenuAdapter writes rows through the binding field.
 */
package drawer;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDrawerMenuBinding;

public final class DrawerMenuViewHolder extends RecyclerView.ViewHolder {
    public final ItemDrawerMenuBinding binding;

    public DrawerMenuViewHolder(ItemDrawerMenuBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
