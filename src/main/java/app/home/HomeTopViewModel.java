package app.home;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.h0_2;

import jp.elvorio.emot.model.home.SwipeDirection;

import app.coroutine.Intrinsics;

/**
 * Holds observable state for the home top screen. Only swipeDirection has a setter here.
 */
public final class HomeTopViewModel extends a1_2 {

    public final h0_2 firstState = new h0_2();

    public final h0_2 secondState = new h0_2();

    public final h0_2 thirdState = new h0_2();

    public final h0_2 fourthState = new h0_2();

    public final h0_2 fifthState = new h0_2();

    public final h0_2 sixthState = new h0_2();

    public final h0_2 seventhState = new h0_2();

    public final h0_2 eighthState = new h0_2();

    public final h0_2 ninthState = new h0_2();

    public final h0_2 swipeDirection = new h0_2();

    public final h0_2 eleventhState = new h0_2();

    public final h0_2 twelfthState = new h0_2();

    public final void setSwipeDirection(SwipeDirection swipeDirection) {
        // A null direction throws before any value is posted.
        Intrinsics.checkNotNullParameter(swipeDirection, "swipe");
        this.swipeDirection.g(swipeDirection);
    }
}
