package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for picking a departure/arrival point on the map: the point field, the close button, the
 * pin image and the map's web view. isMapMode is bound: in map mode the point field only takes
 * taps and cannot be typed into.
 */
public abstract class FragmentSearchDepArrPointMapBinding extends ViewDataBinding {
    public final EditText editTextInputPoint;
    public final ImageButton imageButtonClose;
    public final ImageView imageViewPeer;
    public final WebView webView;

    protected boolean mIsMapMode;

    protected FragmentSearchDepArrPointMapBinding(View root, EditText editTextInputPoint,
            ImageButton imageButtonClose, ImageView imageViewPeer, WebView webView) {
        super(0, root, null);
        this.editTextInputPoint = editTextInputPoint;
        this.imageButtonClose = imageButtonClose;
        this.imageViewPeer = imageViewPeer;
        this.webView = webView;
    }

    public boolean getIsMapMode() {
        return mIsMapMode;
    }

    public abstract void setIsMapMode(boolean isMapMode);
}
