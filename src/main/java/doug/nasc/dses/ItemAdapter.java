/*
 * Supplies the main list with one row per entry, drawn from a list it shares with the activity.
 * The activity changes rows by editing that list and calling notifyDataSetChanged. Each row shows
 * the entry's text rendered from HTML and a checkbox, which is checked when the name is among the
 * favourites. Checkbox taps toggle the favourite, and row taps open the entry's definition dialog.
 */
package doug.nasc.dses;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
    MainActivity activity;
    Context context;
    ArrayList<ListEntry> items;

    public ItemAdapter(MainActivity activity, Context context, ArrayList<ListEntry> items) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are list positions, so they change whenever the list is refilled.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        View child = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.items, null);
        TextView name = child.findViewById(R.id.name);
        CheckBox cb = child.findViewById(R.id.rm_btn);
        ListEntry item = this.items.get(pos);
        name.setText(Html.fromHtml(item.getText()));
        cb.setOnClickListener(new CheckBoxClickListener(this, item, cb));
        if (this.activity.favorites.favoriteNames.contains(item.text)) {
            cb.setChecked(true);
        }
        child.setOnClickListener(new RowClickListener(this, item));
        return child;
    }
}
