/*
 * Handles the exit prompt's NO button by only cancelling the dialog, so the activity keeps
 * running.
 */
package doug.nasc.dses;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
