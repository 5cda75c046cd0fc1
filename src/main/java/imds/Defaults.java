/*
 * Adds nothing to DefaultsBase; callers share the single INSTANCE object.
 */
package imds;

import app.cognito.DefaultsBase;

public final class  Defaults extends DefaultsBase {


    public static final Defaults INSTANCE = new Defaults();

}
