/*
 * Relays a tap on a row's checkbox to the activity. After a 50 ms delay, the activity toggles that
 * entry's favourite state and sets the box to match.
 */
package doug.nasc.dses;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final ListEntry item;
    final CheckBox checkBox;

    CheckBoxClickListener(ItemAdapter adapter, ListEntry item, CheckBox checkBox) {
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.scheduleCheckState(item.text, checkBox);
    }
}
