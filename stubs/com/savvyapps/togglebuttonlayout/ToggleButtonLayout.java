// Stand-in for com.savvyapps:togglebuttonlayout's ToggleButtonLayout (not served on Maven Central).
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of toggle buttons; the app only inflates it and holds it in a binding. */
public class ToggleButtonLayout extends LinearLayout {
    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
