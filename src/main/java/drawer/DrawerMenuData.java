/*
 * Mutable fields for one drawer row, read by DrawerMenuAdapter when binding.
 */
package drawer;

public final class DrawerMenuData {
    public String badgeText;
    public String description;
    public Boolean hasBadge;
    public String title;

}
