/*
 * Holds a single Uri that cannot change after construction; a null argument throws from the Kotlin
 * null check.
 */
package app.home;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUri {

    public final Uri uri;

    public ShareUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }
}
