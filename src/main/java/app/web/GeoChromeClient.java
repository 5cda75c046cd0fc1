/*
 * Grants geolocation access to every origin that asks, for this request only, without prompting
 * the user or retaining the grant.
 */
package app.web;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class GeoChromeClient extends WebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
