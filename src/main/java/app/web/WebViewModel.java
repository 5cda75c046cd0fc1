package app.web;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

public final class WebViewModel extends a1_2 {

	public final h0_2 pageReady = new h0_2();
	public final h0_2 loading = new h0_2();
	public final h0_2 creditSet = new h0_2();
	public final h0_2 recommendShown = new h0_2();
	public final h0_2 tokenReady = new h0_2();
	public final h0_2 errorState = new h0_2();

	public final void setCreditSet(boolean value) {
		this.creditSet.g(Boolean.valueOf(value));
	}

	public final void setPageReady(boolean value) {
		this.pageReady.g(Boolean.valueOf(value));
	}

	public final void setLoading(boolean value) {
		this.loading.g(Boolean.valueOf(value));
	}
}
