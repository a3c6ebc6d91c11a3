/*
 * Handles the exit prompt's YES button. It cancels the dialog, then calls the activity's
 * onDestroy, which there calls finish to close the screen.
 */
package doug.nasc.dses;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onDestroy();
    }
}
