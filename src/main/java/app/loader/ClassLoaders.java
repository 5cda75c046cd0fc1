/*
 * Creates a DelegateLastClassLoader, which looks in the given dex path before its parent; prepare
 * does nothing.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLastLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void prepare() {
        // Intentionally empty.
    }
}
