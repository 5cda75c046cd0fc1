package app.web;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

public final class PlaceViewModel extends a1_2 {

	public final h0_2 nameResult = new h0_2();
	public final h0_2 latLngResult = new h0_2();
	public final h0_2 detailResult = new h0_2();
}
