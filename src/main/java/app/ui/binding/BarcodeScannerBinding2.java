/*
 * Holds a scanner screen's action button, DecoratedBarcodeView, close button and LinearLayout from
 * a subclass constructor, with the buttonVisible flag that subclasses write in setButtonVisible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding2 extends androidx.databinding.e_2 {

    public final Button actionButton;

    public final DecoratedBarcodeView barcodeView;

    public final ImageButton closeButton;

    public final LinearLayout layout;

    /**
     * Protected so a subclass setter can write it and its A() can read it; the getter returns the
     * last value set.
     */
    protected boolean mButtonVisible;


    public BarcodeScannerBinding2(View view, Button button, DecoratedBarcodeView decoratedBarcodeView, ImageButton imageButton, LinearLayout linearLayout) {
        super(0, view, null);
        this.actionButton = button;
        this.barcodeView = decoratedBarcodeView;
        this.closeButton = imageButton;
        this.layout = linearLayout;
    }

    public boolean getButtonVisible() {
        return mButtonVisible;
    }

    public abstract void setButtonVisible(boolean buttonVisible);
}
