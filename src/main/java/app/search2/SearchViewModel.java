package app.search2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

/**
 * Holds three live-data fields, each created empty along with the view model.
 */
public final class SearchViewModel extends a1_2 {
    public final h0_2 firstLiveData = new h0_2();
    public final h0_2 secondLiveData = new h0_2();
    public final h0_2 thirdLiveData = new h0_2();
}
