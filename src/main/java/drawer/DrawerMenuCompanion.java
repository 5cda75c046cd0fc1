/*
 * DrawerMenuItem holds an instance of this memberless class in its static Companion field.
 */
package drawer;

public final class DrawerMenuCompanion {
}
