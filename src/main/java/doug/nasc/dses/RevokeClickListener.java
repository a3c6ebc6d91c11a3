/*
 * Opens DialogHelper's consent dialog when the revoke button is tapped, passing REVOKE, YES,
 * Continue. and false.
 */
package doug.nasc.dses;

import android.view.View;

class RevokeClickListener implements View.OnClickListener {
    final MainActivity activity;

    RevokeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogs.showConsentDialog("REVOKE", "YES, Continue.", false);
    }
}
