/*
 * Flips one name's favourite status through the activity's store and mirrors the result on a
 * checkbox. A returned "1" checks the box and any other result clears it, and then loadFavorites
 * runs on that store.
 */
package doug.nasc.dses;

import android.widget.CheckBox;

class CheckStateUpdater implements Runnable {
    final MainActivity activity;
    final String text;
    final CheckBox checkBox;

    CheckStateUpdater(MainActivity activity, String text, CheckBox checkBox) {
        this.activity = activity;
        this.text = text;
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        if (activity.favorites.toggleFavorite(text).equals("1")) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        activity.favorites.loadFavorites();
    }
}
