/*
 * Abstract base for a ticket list item binding. It holds five final views plus two plain fields,
 * selected and searchWordMasterBook, which TicketItemBinding.A() reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook;

public abstract class TicketItemBaseBinding extends e_2 {
    public TicketItemBaseBinding(View view, ImageButton imageButton, ImageView imageView, ConstraintLayout layout, TextView nameText, TextView priceText) {
        super(0, view, null);
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.layout = layout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public final ImageButton imageButton;

    public final ImageView imageView;

    public final ConstraintLayout layout;

    public final TextView nameText;

    public final TextView priceText;

    /**
     * Assigning this field runs no other code. Its value reaches imageButton only when A() runs
     * with bit 0x2 or 0x4 pending.
     */
    public boolean selected;

    /**
     * May be null; A() then passes a null name and a null price to the text views.
     */
    public SearchWordMasterBook searchWordMasterBook;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

}
