/*
 * Scrolls the main list to the first entry for a tapped side-index letter, found in the activity's
 * position map. A letter missing from the map unboxes null and throws, and the catch leaves the
 * list unchanged.
 */
package doug.nasc.dses;

import android.view.View;
import android.widget.TextView;

class SideIndexClickListener implements View.OnClickListener {
    final MainActivity activity;

    SideIndexClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            TextView clicked = (TextView) view;
            String letter = clicked.getText().toString();
            int position = activity.sideIndexPositions.get(letter);
            activity.listView.setSelection(position);
        } catch (Exception ignored) {
        }
    }
}
