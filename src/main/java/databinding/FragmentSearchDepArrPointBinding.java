package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the departure/arrival point picker: the input field with its clear button and pin
 * image, the current-location and map rows, and the history and suggestion lists.
 */
public abstract class FragmentSearchDepArrPointBinding extends ViewDataBinding {
    public final EditText editTextInputPoint;
    public final ImageButton imageButtonRemoveInputPoint;
    public final ImageView imageViewPeer;
    public final LinearLayout layoutCurrentLocation;
    public final LinearLayout layoutMapLocation;
    public final ListView listViewHistory;
    public final ListView listViewLight;

    protected FragmentSearchDepArrPointBinding(View root, EditText editTextInputPoint,
            ImageButton imageButtonRemoveInputPoint, ImageView imageViewPeer,
            LinearLayout layoutCurrentLocation, LinearLayout layoutMapLocation,
            ListView listViewHistory, ListView listViewLight) {
        super(0, root, null);
        this.editTextInputPoint = editTextInputPoint;
        this.imageButtonRemoveInputPoint = imageButtonRemoveInputPoint;
        this.imageViewPeer = imageViewPeer;
        this.layoutCurrentLocation = layoutCurrentLocation;
        this.layoutMapLocation = layoutMapLocation;
        this.listViewHistory = listViewHistory;
        this.listViewLight = listViewLight;
    }
}
