/*
 * Fills a text view with HTML through the activity's setHtmlText, which turns links into clickable
 * spans. When no HTML was passed, as for a tapped list row, the store's definition for the title
 * is used instead.
 */
package doug.nasc.dses;

import android.widget.TextView;

class HtmlTextUpdater implements Runnable {
    final MainActivity activity;
    final String text;
    final TextView textView;
    final String title;

    HtmlTextUpdater(MainActivity activity, String text, TextView textView, String title) {
        this.activity = activity;
        this.text = text;
        this.textView = textView;
        this.title = title;
    }

    @Override
    public void run() {
        if (text != null) {
            activity.setHtmlText(textView, text);
        } else {
            activity.setHtmlText(textView, activity.favorites.getDefinition(title));
        }
    }
}
