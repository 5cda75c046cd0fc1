package app.loader;

import android.content.Context;

import androidx.compose.material3.o0_2;

public interface LoaderFactory {
    /**
     * The caller supplies the application context and the resolver to use for this id.
     */
    o0_2 createLoader(Context appContext, String id, ModuleResolver resolver);
}
