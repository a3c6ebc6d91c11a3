/*
 * Opens the definition dialog for a tapped row. Passing null as the HTML makes HtmlTextUpdater
 * look up the definition by the row's text.
 */
package doug.nasc.dses;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final ListEntry item;

    RowClickListener(ItemAdapter adapter, ListEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showLinkDialog(item.text, null);
    }
}
