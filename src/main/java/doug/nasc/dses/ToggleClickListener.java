/*
 * Shows a "Laden..." progress message, then posts a ToggleRunnable to the activity's handler 50 ms
 * later, after this click handler has returned.
 */
package doug.nasc.dses;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {


    final MainActivity.LoadTask loadTask;

    ToggleClickListener (MainActivity.LoadTask loadTask) {
        this.loadTask = loadTask;

    }

    @Override
    public void onClick(View view) {
        loadTask.activity.showProgress("", "Laden...");

        loadTask.activity.handler.postDelayed(new ToggleRunnable(this), 50);
    }
}
