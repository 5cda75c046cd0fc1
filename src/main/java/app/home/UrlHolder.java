/*
 * Carries one url string that cannot change after construction; no null check is made, so null is
 * stored as given.
 */
package app.home;

public final class UrlHolder {

    public final String url;

    public UrlHolder(String str) {
        this.url = str;
    }
}
