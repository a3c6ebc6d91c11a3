/*
 * Reacts to edits in the search field by stamping the activity's lastInputTime and starting a
 * FilterTask when none is running.
 */
package doug.nasc.dses;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final MainActivity.LoadTask loadTask;

    SearchTextWatcher(MainActivity.LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        loadTask.activity.lastInputTime = System.currentTimeMillis();
        if (!loadTask.activity.filtering) {
            // The flag is set before execute, so later keystrokes only refresh the timestamp
            // instead of starting another task.
            loadTask.activity.filtering = true;
            loadTask.activity.new FilterTask().execute("");
        }
    }
}
