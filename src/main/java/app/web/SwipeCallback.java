package app.web;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;
import app.home.HomeTopViewModel;
import app.ui.touch.SwipeListener;

import jp.elvorio.emot.model.home.SwipeDirection;

/**
 * One swipe listener shared by the five web pages of the home sheet (around, car share, demand,
 * rental car, share cycle). Each passes the swipe to the activity's HomeTopViewModel, which moves
 * the sheet.
 */
public final class SwipeCallback extends SwipeListener {
    public final BaseFragment2 fragment;

    public SwipeCallback(BaseFragment2 fragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = fragment;
    }

    private HomeTopViewModel homeTopViewModel() {
        return new ViewModelProvider(this.fragment.requireActivity()).get(HomeTopViewModel.class);
    }

    @Override // app.ui.touch.SwipeListener
    public final void onSwipeDown() {
        homeTopViewModel().submitSwipe(SwipeDirection.DOWN);
    }

    @Override // app.ui.touch.SwipeListener
    public final void onSwipeUp() {
        homeTopViewModel().submitSwipe(SwipeDirection.UP);
    }
}
