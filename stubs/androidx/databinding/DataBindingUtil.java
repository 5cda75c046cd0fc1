// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil (not served on Maven Central).
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Inflates data-binding layouts and hands back their bindings. The bindings come from the app's
 * generated mapper, &lt;package&gt;.DataBinderMapperImpl, and the mappers it depends on.
 */
public final class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** Inflates layoutId and binds it; with attachToParent the new views are added to parent. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            int added = parent.getChildCount() - startChildren;
            if (added == 1) {
                return (T) bind(parent.getChildAt(startChildren), layoutId);
            }
            View[] children = new View[added];
            for (int i = 0; i < added; i++) {
                children[i] = parent.getChildAt(startChildren + i);
            }
            return (T) bind(inflater.getContext(), children, layoutId);
        }
        return (T) bind(view, layoutId);
    }

    /** The binding of an inflated single-root layout, from the first mapper that knows layoutId. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static ViewDataBinding bind(Context context, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers(context)) {
            ViewDataBinding binding = mapper.getDataBinder(roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The app's mapper, found by the application package's name, and every mapper it depends on. */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            try {
                Class<?> appMapper = Class.forName(context.getPackageName() + ".DataBinderMapperImpl");
                add((DataBinderMapper) appMapper.getDeclaredConstructor().newInstance(), found,
                        new HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding mapper for " + context.getPackageName(), e);
            }
            mappers = found;
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> found, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency, found, seen);
        }
    }
}
