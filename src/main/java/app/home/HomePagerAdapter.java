package app.home;

import androidx.fragment.app.e1_2;

public final class HomePagerAdapter extends e1_2 {
    @Override
    public final int c() {
        return 9;
    }

    @Override
    public final CharSequence e(int i) {
        // Titles count from one, so index 0 gives "Page 1". The adapter always reports nine pages.
        return "Page " + (i + 1);
    }

    protected HomePagerAdapter() {
        super(null);
    }
}
