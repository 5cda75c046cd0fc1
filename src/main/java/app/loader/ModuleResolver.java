/*
 * Reports an integer version for a module id; one variant adds a useCache flag.
 */
package app.loader;

import android.content.Context;

public interface ModuleResolver {
    int getVersion(Context context, String id);

    int getVersionCached(Context context, String id, boolean useCache);
}
