/*
 * Receives location updates from Google Play services and publishes the latest fix to the home
 * fragment's map view model. Each result with a last location becomes a LatLng stored in
 * currentLocation, which other home-screen code reads, for example when seeding a search.
 */
package app.home;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;
import app.logging.Logger;
import app.logging.LoggerHolder;
import app.map.bridge.FavoriteViewModel;
import app.demand.util.LatLng;

import jp.elvorio.emot.ui.home.HomeTopFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTopLocationCallback extends LocationCallback {

    public final HomeTopFragment fragment;

    public HomeTopLocationCallback(HomeTopFragment homeTopFragment) {
        this.fragment = homeTopFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // The last location can be null when the result carries no fix; in that case nothing is
        // published.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            Logger logger = LoggerHolder.logger;
            location.toString();
            Object[] objArr = new Object[0];
            logger.getClass();
            Logger.debug(objArr);
            boolean z = HomeTopFragment.isQOrLater;
            HomeTopFragment homeTopFragment = this.fragment;
            FavoriteViewModel mapViewModel = homeTopFragment.getMapViewModel();
            // Latitude and longitude are narrowed from double to float, which keeps about seven
            // significant digits; for example, 35.6812362 is stored as roughly 35.681236.
            LatLng latLng = new LatLng((float) location.getLatitude(), (float) location.getLongitude());
            // LiveData.setValue must be called on the main thread, so the callback must be
            // delivered there.
            mapViewModel.currentLocation.setValue(latLng);
        }
    }
}
