/*
 * Turns a context, module id and resolver into a Dynamite module selection result.
 */
package app.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface LoaderFactory {
    DynamiteModule.VersionPolicy.SelectionResult createLoader(Context appContext, String id, ModuleResolver resolver);
}
