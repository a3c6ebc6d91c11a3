/*
 * Switches the activity between the full list and favourites: flips showingFavorites, reloads the
 * list with an empty filter in the new mode, then hides the progress dialog.
 */
package doug.nasc.dses;

class ToggleRunnable implements Runnable {


    final ToggleClickListener listener;

    ToggleRunnable(ToggleClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void run() {
        listener.loadTask.activity.showingFavorites =
                !listener.loadTask.activity.showingFavorites;

        listener.loadTask.activity.refreshList("", listener.loadTask.activity.showingFavorites);


        listener.loadTask.activity.dismissProgress();
    }
}
