/*
 * Handles accepting consent: stores true, and builds the activity's views only when the dialog was
 * opened with initAfter set.
 */
package doug.nasc.dses;

import android.content.DialogInterface;

class ConsentPositiveListener implements DialogInterface.OnClickListener {
    final DialogHelper helper;
    final boolean initAfter;

    ConsentPositiveListener(DialogHelper helper, boolean initAfter) {
        this.helper = helper;
        this.initAfter = initAfter;
    }

    @Override
    public void onClick(DialogInterface dialogo, int id) {
        // Saved first, so hasConsent returns true on the next check.
        helper.saveConsent(true);

        if (initAfter) {
            helper.activity.initViews();
        }
    }
}
