/*
 * Runs the app's single screen: a searchable name list with a favourites toggle, a letter side
 * index, a definition dialog and an ad banner. onCreate only creates DialogHelper and calls its
 * scheduleConsentCheck, while initViews builds the views and starts LoadTask. LoadTask opens the
 * store off the main thread, then fills the list and attaches the search and toggle listeners.
 * After that, refreshList rebuilds the shared items list, and FilterTask waits for typing to pause
 * before refreshing. Dialog text, link taps and favourite toggles are posted to one handler so
 * they run on the main thread.
 */
package doug.nasc.dses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainActivity extends Activity {
    /**
     * This is the backing list shared with the adapter. initViews replaces it and refreshList
     * refills it in place, and the adapter must be notified after each change.
     */
    ArrayList<ListEntry> items;
    ItemAdapter adapter;
    ListView listView;
    EditText searchField;
    Button toggleButton;

    DialogHelper dialogs;
    FavoritesStore favorites;

    ProgressDialog progressDialog;

    /**
     * Set while a FilterTask is waiting and cleared after its refresh. LoadTask also clears it.
     */
    boolean filtering = false;
    /**
     * Holds the time in milliseconds of the latest search input, on the System.currentTimeMillis
     * clock. FilterTask keeps waiting until 800 ms have passed since then.
     */
    long lastInputTime = 0L;
    boolean showingFavorites = false;

    /**
     * Maps each leading letter to its first list position. It stays null until the first LoadTask
     * that gets a name list builds it.
     */
    Map<String, Integer> sideIndexPositions = null;

    LinearLayout adContainer;
    AdView adView;

    /**
     * The handler is created with the activity on the main thread, so runnables posted to it run
     * on that thread, where views may be changed.
     */
    Handler handler = new Handler();

    // Waits until no input arrived for 800 ms, then refreshes the list with the current query.
    class FilterTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            filtering = true;
            // The check runs before each sleep. If input came 300 ms ago, the task sleeps 800 ms
            // and exits on the next check, and an input during the sleep starts another round. An
            // interrupt is ignored and the loop just checks again.
            while (System.currentTimeMillis() - lastInputTime < 800) {
                try {
                    Thread.sleep(800L);
                } catch (InterruptedException e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // This runs on the main thread and reads the field's current trimmed text rather than
            // a passed value. It always shows the full search result, not favourites only.
            refreshList(searchField.getText().toString().trim(), false);
            filtering = false;
        }
    }

    class LoadTask extends AsyncTask<String, Void, String> {
        final MainActivity activity = MainActivity.this;

        public LoadTask() {
            // The store is created in the constructor, which runs on the calling thread before
            // execute, so favorites is set before doInBackground uses it.
            favorites = new FavoritesStore(MainActivity.this);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog cannot be cancelled, so the user waits until onPostExecute
            // dismisses it.
            showProgress("", "Laden...");
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Thread.sleep(800L);
            } catch (InterruptedException e) {
            }
            // Opening the database is the only work this task does off the main thread.
            favorites.openDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            favorites.loadFavorites();
            String[] entries = favorites.getAllNames();
            if (entries != null) {
                for (String name : entries) {
                    ListEntry entry = new ListEntry(name);
                    items.add(entry);
                    // The adapter is notified after each added name, keeping it in step with items
                    // as the list grows.
                    adapter.notifyDataSetChanged();
                }
            }
            filtering = false;
            // Listeners are attached only after the first fill, so search and toggle input before
            // loading finishes has no effect.
            searchField.addTextChangedListener(new SearchTextWatcher(this));
            toggleButton.setOnClickListener(new ToggleClickListener(this));
            // The letter index is built only once, from a loaded name list. Later runs keep the
            // existing positions.
            if (sideIndexPositions == null && entries != null) {
                buildLetterIndex(entries);
            }
            dismissProgress();
        }
    }

    public void initViews() {
        setContentView(R.layout.activity_main);
        this.adContainer = findViewById(R.id.adMob);
        // The banner is created and loaded only on the first call. On later calls adView is
        // already set and this block is skipped.
        if (this.adView == null) {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            this.adView = new AdView(this);
            this.adView.setAdSize(AdSize.BANNER);
            this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            this.adContainer.addView(this.adView);
            this.adView.loadAd(new AdRequest.Builder().build());
        }
        this.listView = findViewById(R.id.lv);
        this.searchField = findViewById(R.id.et);
        this.searchField.setHint("Suche");
        this.toggleButton = findViewById(R.id.btn);
        this.toggleButton.setText("FAVn");
        // Each call makes a new items list and adapter, and LoadTask then fills that list.
        this.items = new ArrayList<>();
        this.adapter = new ItemAdapter(this, getApplicationContext(), this.items);
        this.listView.setAdapter( this.adapter);
        findViewById(R.id.revokeButton).setOnClickListener(new RevokeClickListener(this));
        new LoadTask().execute("");
    }

    protected void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan span) {
        // The LinkSpan takes the same start, end and flags as the URLSpan, so it covers the same
        // text. Removing the URLSpan afterwards leaves only the LinkSpan to handle taps.
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);
        ssb.setSpan(new LinkSpan( this, span), start, end, flags);
        ssb.removeSpan(span);
    }

    protected void setHtmlText(TextView view, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
        // Every URLSpan in the whole text is swapped, from 0 to its length, so each link in a
        // definition goes through LinkSpan instead of opening as a plain URL.
        for (URLSpan span : ssb.getSpans(0, sequence.length(), URLSpan.class)) {
            replaceUrlSpan(ssb, span);
        }
        view.setText(ssb);
    }

    public void scheduleCheckState(String name, CheckBox checkBox) {
        // CheckStateUpdater runs 50 ms later on the main-thread handler and sets the box from the
        // store's result.
        handler.postDelayed(new CheckStateUpdater(this, name, checkBox), 50L);
    }

    public void showLinkDialog(String name, String html) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle(name);
        TextView textView = dialog.findViewById(R.id.html);
        // LinkMovementMethod is what makes the ClickableSpans in this view respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("");
        dialog.show();
        // The dialog is first shown empty, and filling it is posted, so it happens on a later pass
        // of the main loop. When html is null, HtmlTextUpdater loads the definition for name.
        handler.post(new HtmlTextUpdater(this, html, textView, name));
    }

    private void buildLetterIndex(String[] entries) {
        // LinkedHashMap keeps insertion order, so the side index lists letters in the order they
        // first appear in entries.
        sideIndexPositions = new LinkedHashMap<>();
        for (int i = 0; i < entries.length; i++) {
            // Each name must be non-empty for substring(0, 1). Only the first index of each
            // normalized letter is stored. For example, with Äpfel, Apfel, Birne, NFD splits Ä
            // into A plus a mark, the mark is removed, and A maps to 0. Apfel at 1 is skipped, and
            // B maps to 2.
            String letter = entries[i].substring(0, 1).toUpperCase();
            String normalized = Normalizer.normalize(letter, Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");
            if (!sideIndexPositions.containsKey(normalized)) {
                sideIndexPositions.put(normalized, i);
            }
        }
        renderSideIndex();
    }

    private void renderSideIndex() {
        LinearLayout container = findViewById(R.id.side_index);
        // Old letter views are removed first, so a repeated call does not duplicate them.
        container.removeAllViews();
        ArrayList<String> letters = new ArrayList<>(sideIndexPositions.keySet());
        for (String letter : letters) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.side_index_item, null);
            item.setText(letter);
            container.addView(item);
            // The listener reads the tapped view's text, so the shown letter must equal its map
            // key exactly.
            item.setOnClickListener(new SideIndexClickListener(this));
        }
    }

    public void showProgress(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a second dismissProgress call do nothing.
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate sets no content view here. The layout is set in initViews.
        dialogs = new DialogHelper(this);
        dialogs.scheduleConsentCheck();
    }

    public void refreshList(String query, boolean favoritesOnly) {
        // The list is emptied and the button reset to black first. Favourites mode then turns the
        // button red, so the colour shows which mode filled the list. favoritesOnly takes
        // precedence over the query, and an empty query lists all names.
        items.clear();
        adapter.notifyDataSetChanged();
        toggleButton.setTextColor(Color.BLACK);
        String[] names;
        if (favoritesOnly) {
            toggleButton.setTextColor(Color.RED);
            names = favorites.getFavoriteNames();
        } else if (query.length() > 0) {
            names = favorites.searchNames(query);
        } else {
            names = favorites.getAllNames();
        }
        if (names != null) {
            for (String name : names) {
                ListEntry entry = new ListEntry(name);
                items.add(entry);
                adapter.notifyDataSetChanged();
            }
            // The list scrolls back to the top only when a name array was returned. With null, the
            // list stays empty.
            listView.setSelection(0);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Exit");
        alert.setMessage("Exit App?");
        // Back does not close the screen directly. Only YES does, through ExitConfirmListener.
        alert.setPositiveButton("YES", new ExitConfirmListener(this));
        alert.setNegativeButton("NO", new ExitCancelListener(this));
        alert.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // ExitConfirmListener calls this method directly, so in that case the finish call here is
        // what closes the screen.
        System.gc();
        super.onDestroy();
        super.finish();
    }
}
