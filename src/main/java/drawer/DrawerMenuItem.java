/*
 * Enumerates drawer menu entries, each with a position number, a flag for drawing a border line
 * and a string resource for its title. Declaration order differs from the position numbers.
 * CHAT_BOT is declared fifth (ordinal 4) but has position 8, and CONTACT is declared last (ordinal
 * 8) with position 4. DrawerTouchListener maps a tapped row to an entry by ordinal.
 */
package drawer;

import jp.elvorio.emot.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawerMenuItem {
    HOME(0, false, R.string.home),
    PAST_MY_TICKET_COUPON(1, false, R.string.past_my_ticket_coupon),
    INPUT_COUPON_CODE(2, true, R.string.input_coupon_code),
    ACCOUNT(3, true, R.string.account),
    CHAT_BOT(8, false, R.string.chat_bot),
    QUESTION(7, false, R.string.info_question),
    PAST_NEWS(5, false, R.string.info_news),
    APP_INFO(6, false, R.string.app_info),
    CONTACT(4, false, R.string.info_contact);

    public static final DrawerMenuCompanion Companion = new DrawerMenuCompanion();
    /**
     * Built from values() in declaration order, so entries are listed by ordinal, not by position.
     */
    private static final EnumEntries<DrawerMenuItem> entries = EnumEntriesKt.enumEntries(values());
    private final int position;
    private final boolean shouldShowBorderLine;
    private final int title;

    DrawerMenuItem(int position, boolean shouldShowBorderLine, int title) {
        this.position = position;
        this.shouldShowBorderLine = shouldShowBorderLine;
        this.title = title;
    }

    public static final EnumEntries<DrawerMenuItem> getEntries() {
        return entries;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean getShouldShowBorderLine() {
        return this.shouldShowBorderLine;
    }

    public final int getTitle() {
        return this.title;
    }

}
