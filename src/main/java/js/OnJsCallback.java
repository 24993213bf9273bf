/*
 * Reports the outcome of parsing a source page for a given URL: either a play link with its info,
 * or an error text.
 */
package js;

/**
 * Result of parsing a source page: the play links found on it, or why none were.
 */
public interface OnJsCallback {
    void OnPlayLink(String url, WebPlayInfo info);

    void OnParFail(String url, String err);
}
