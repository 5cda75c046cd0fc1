package app.pastnews;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.elvorio.emot.R;

/**
 * Navigation from the past news list to the article page, carrying the article's title and URL.
 */
public final class PastNewsTopDirections implements NavDirections {
    public final String title;
    public final String loadPath;

    public PastNewsTopDirections(String title, String loadPath) {
        this.title = title;
        this.loadPath = loadPath;
    }

    @Override
    public int getActionId() {
        return R.id.action_PastNewsTopFragment_to_pastNewsWebViewFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("url", this.loadPath);
        return bundle;
    }
}
