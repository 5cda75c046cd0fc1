package app.web;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

public final class MapViewModel extends a1_2 {

	public final h0_2 placeResult = new h0_2();
	public final h0_2 routeResult = new h0_2();
	public final h0_2 tokenResult = new h0_2();
	public final h0_2 ticketResult = new h0_2();
	public final h0_2 errorResult = new h0_2();
}
