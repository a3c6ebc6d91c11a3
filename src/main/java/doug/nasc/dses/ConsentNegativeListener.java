/*
 * Handles refusing consent: stores false as the consent flag, then calls the activity's onDestroy.
 */
package doug.nasc.dses;

import android.content.DialogInterface;

class ConsentNegativeListener implements DialogInterface.OnClickListener {
    final DialogHelper helper;

    ConsentNegativeListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialogo, int id) {
        // Stored before teardown so the refusal is kept.
        helper.saveConsent(false);
        helper.activity.onDestroy();
    }
}
