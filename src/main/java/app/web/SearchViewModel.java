package app.web;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

public final class SearchViewModel extends a1_2 {

	public final h0_2 searchResult = new h0_2();
	public final h0_2 errorMessage = new h0_2();
}
