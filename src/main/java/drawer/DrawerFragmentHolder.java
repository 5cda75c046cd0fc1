/*
 * Wraps a DrawerFragment so touch listeners reach it through one final reference.
 */
package drawer;

import jp.elvorio.emot.ui.drawer.DrawerFragment;

/**
 * To keep reference to fragment
 */
public final class DrawerFragmentHolder {

    public final DrawerFragment fragment;

    public DrawerFragmentHolder(DrawerFragment fragment) {
        this.fragment = fragment;
    }
}
