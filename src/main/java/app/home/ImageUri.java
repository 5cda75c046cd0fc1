/*
 * Holds a single Uri that cannot change after construction; no null check is made, so null is
 * stored as given.
 */
package app.home;

import android.net.Uri;

public final class ImageUri {

    public final Uri uri;

    public ImageUri(Uri uri) {
        this.uri = uri;
    }
}
