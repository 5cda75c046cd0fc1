package app.web;

public final class SignalViewModel extends androidx.lifecycle.a1_2 {
    public final androidx.lifecycle.h0_2 liveData = new androidx.lifecycle.h0_2();
}
