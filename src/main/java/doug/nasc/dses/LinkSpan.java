package doug.nasc.dses;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    final MainActivity activity;
    final URLSpan span;

    LinkSpan(MainActivity activity, URLSpan span) {
        this.activity = activity;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        String raw = span.getURL();
        String cleaned = raw.replace("x-data://", "");
        // Runs the lookup 50 ms later on the UI handler instead of inside the click.
        activity.handler.postDelayed(new LinkOpener(this, cleaned), 50);
    }
}
