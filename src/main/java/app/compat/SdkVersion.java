/*
 * Reads the platform API level once, during class initialization, by reflection; any Throwable is
 * swallowed, so a missing Android class leaves the value null instead of failing.
 */
package app.compat;

/**
 * SDK_INT read reflectively; null when unavailable or not positive.
 */
public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Class buildVersion;
        Object osVersion;
        Integer sdkInt_ = null, sdkInt_actual = null;
        try {
            buildVersion = Class.forName("android.os.Build$VERSION");
            osVersion = buildVersion.getField("SDK_INT").get(null);
            if (osVersion instanceof Integer) sdkInt_ = (Integer)osVersion;
        } catch (Throwable ignored) {}
        // A zero or negative reading leaves the field null, the same result as a failed lookup.
        sdkInt_actual = sdkInt_ != null && sdkInt_ > 0 ? sdkInt_ : null;
        sdkInt = sdkInt_actual;
    }
}
