// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (not served on Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Turns an inflated layout's root into its binding. The generated mappers (the app's
 * DataBinderMapperImpl and the ones it depends on) fill in its members.
 */
public abstract class DataBinderMapper {
    /** The binding for a single-root layout, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** getDataBinder for a merge layout with several roots. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The other mappers to ask when this one does not know a layout. */
    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
