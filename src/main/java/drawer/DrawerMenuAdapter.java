/*
 * Binds a list of DrawerMenuData rows to RecyclerView item views inflated from item_drawer_menu
 * through data binding. onCreateViewHolder inflates a binding and wraps it in
 * DrawerMenuViewHolder. onBindViewHolder then fills the title, badge icon and badge layout from
 * the item at the bound position. The items list is read on each call, so its current size is the
 * row count.
 */
package drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.elvorio.emot.R;

import app.ui.binding.ItemDrawerMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuViewHolder> {
    /**
     * Raw list: each element must be a DrawerMenuData, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public ArrayList items = new ArrayList();

    public DrawerMenuAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(DrawerMenuViewHolder viewHolder, int i) {
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        DrawerMenuData data = (DrawerMenuData) obj;
        ItemDrawerMenuBinding binding = viewHolder.binding;
        binding.titleText.setText(data.title);
        Boolean hasBadge = data.hasBadge;
        // A null hasBadge throws NullPointerException here rather than being treated as false.
        Intrinsics.checkNotNull(hasBadge);
        if (hasBadge.booleanValue()) {
            binding.badgeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.badgeIcon.setVisibility(View.GONE);
        }
        // A null badgeText hides the badge layout.
        if (data.badgeText != null) {
            binding.badgeLayout.setVisibility(View.VISIBLE);
            binding.badgeText.setText(data.badgeText);
            binding.descriptionText.setText(data.description);
        } else {
            binding.badgeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final DrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_drawer_menu, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DrawerMenuViewHolder((ItemDrawerMenuBinding) binding);
    }
}
