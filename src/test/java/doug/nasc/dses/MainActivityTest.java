/*
 * Drives MainActivity under Robolectric through consent, loading, search, favorites, definitions,
 * the letter index, revoking, exiting and the banner, checking both the screen and what is kept in
 * preferences and the database. The main looper is paused, so delayed dialogs and results posted
 * back from worker threads only arrive when idle or waitFor runs. Preferences and database
 * contents survive a relaunch within one test, which several tests use to check what persists.
 */
package doug.nasc.dses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The full dictionary in display order: Ähre sorts between Abend and Apfel, and Öl between
     * Haus and Tisch, so umlauts sort as their plain letters.
     */
    static final List<String> ALL = Arrays.asList(
            "Abend", "Ähre", "Apfel", "Baum", "Brot", "Dach", "Esel", "Haus", "Öl", "Tisch");

    /**
     * Replaced by every start, so after a relaunch inside a test the helpers act on the newest
     * instance.
     */
    MainActivity activity;

    /** Launches MainActivity as the launcher does. */
    void start() {
        // Using the package's launch intent means the test also relies on MainActivity being the
        // launcher entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("doug.nasc.dses");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Launches and runs past the 500 ms consent delay. */
    void launch() {
        start();
        // 500 ms is exactly when consent first appears: the first test sees no dialog at 400 ms
        // and one at 500.
        idle(500);
    }

    void idle(long millis) {
        // Moves the paused looper's clock forward and runs every task due by then; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The AsyncTasks run on real threads: waits for them while the main looper runs. */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 s of real time, so the final assert fails instead of the test hanging.
        // Each turn sleeps 20 ms for the worker threads, then idles 20 ms so their results, posted
        // to the main looper, are delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    void waitLoaded() throws InterruptedException {
        // Loading counts as done once the activity sets progressDialog back to null.
        waitFor(() -> activity.progressDialog == null);
    }

    void consent() throws InterruptedException {
        launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitLoaded();
    }

    void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    Object stored() {
        // Reads the raw entry so that null, meaning no answer stored, can be told apart from
        // false.
        return activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE).getAll().get("OKTERMO");
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, so the result follows the current filter or favorites view.
        for (int i = 0; i < activity.listView.getAdapter().getCount(); i++) {
            names.add(((ListEntry) activity.listView.getAdapter().getItem(i)).getText());
        }
        return names;
    }

    View row(int position) {
        // Builds a fresh row with no recycled view, so clicks on it go through whatever listeners
        // getView sets.
        return activity.adapter.getView(position, null, activity.listView);
    }

    void type(String text) throws InterruptedException {
        activity.searchField.setText(text);
        // setText starts the filter; the filtering flag clearing shows the background search has
        // finished.
        waitFor(() -> !activity.filtering);
    }

    TextView openDefinition(int position) {
        row(position).performClick();
        idle(0);
        return (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.html);
    }

    @Test
    public void consentDialogShowsAfterDelayAndYesBuildsMainScreen() throws InterruptedException {
        start();
        // 400 ms then 100 more pins the consent dialog to the 500 ms mark.
        idle(400);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        CharSequence text = ((TextView) shadowOf(dialog).getView()).getText();
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length);
        assertEquals("NO, Leave.", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("YES, Continue.", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The answer is stored at once on the click, before loading finishes.
        assertEquals(true, stored());
        assertEquals("FAVn", activity.toggleButton.getText().toString());
        waitLoaded();
    }

    @Test
    public void noStoresFalseAndCloses() {
        launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // Refusing stores false rather than nothing, then closes the activity.
        assertEquals(false, stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToMainScreen() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("GDPR", Context.MODE_PRIVATE)
                .edit().putBoolean("OKTERMO", true).commit();
        launch();
        // With consent already stored, the first dialog is the loading one, not the consent
        // dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        waitLoaded();
        assertEquals(ALL, names());
    }

    @Test
    public void browseShowsProgressThenAllNamesInOrder() throws InterruptedException {
        launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Laden...", shadowOf(progress).getMessage().toString());
        waitLoaded();
        assertFalse(progress.isShowing());
        assertEquals(ALL, names());
        assertEquals("Suche", activity.searchField.getHint().toString());

        // Emptying the dictionary table and relaunching gives an empty list, so names are read
        // from that table on each launch; consent stored by the earlier click means no dialog
        // needs answering.
        activity.favorites.getWritableDatabase().delete("dictionary", null, null);
        launch();
        waitLoaded();
        assertEquals(new ArrayList<String>(), names());
    }

    @Test
    public void searchFiltersAfterTypingStops() throws InterruptedException {
        consent();
        activity.searchField.setText("AH");
        // Right after typing the list is still unfiltered: the search only runs once typing has
        // stopped.
        idle(0);
        assertEquals(ALL, names());
        waitFor(() -> !activity.filtering);
        // AH finds Ähre, so the filter folds both case and umlauts.
        assertEquals(Arrays.asList("Ähre"), names());
        type("xyz");
        assertEquals(new ArrayList<String>(), names());
        type("");
        assertEquals(ALL, names());
    }

    @Test
    public void favoriteFlipsInStoreAndSurvivesRestart() throws InterruptedException {
        consent();
        // Row 3 is Baum in ALL's order; rm_btn is its favorite check box.
        CheckBox box = (CheckBox) row(3).findViewById(R.id.rm_btn);
        box.performClick();
        idle(50);
        assertTrue(box.isChecked());
        assertEquals(Arrays.asList("Baum"), activity.favorites.favoriteNames);

        // Relaunching in the same test reads the stored favorite back, so the box starts checked.
        launch();
        waitLoaded();
        box = (CheckBox) row(3).findViewById(R.id.rm_btn);
        assertTrue(box.isChecked());
        box.performClick();
        idle(50);
        assertFalse(box.isChecked());
        assertEquals(new ArrayList<String>(), activity.favorites.favoriteNames);
    }

    @Test
    public void favoritesButtonSwitchesViews() throws InterruptedException {
        consent();
        activity.toggleButton.performClick();
        idle(50);
        // Red text marks the favorites view and black the full list; with no favorites the list is
        // empty.
        assertEquals(Color.RED, activity.toggleButton.getCurrentTextColor());
        assertEquals(new ArrayList<String>(), names());
        activity.toggleButton.performClick();
        idle(50);
        assertEquals(Color.BLACK, activity.toggleButton.getCurrentTextColor());
        assertEquals(ALL, names());

        // Row 8 is Öl; marking it, then switching views, shows only it.
        row(8).findViewById(R.id.rm_btn).performClick();
        idle(50);
        activity.toggleButton.performClick();
        idle(50);
        assertEquals(Arrays.asList("Öl"), names());
        assertNull(activity.progressDialog);
    }

    @Test
    public void rowOpensDefinition() throws InterruptedException {
        consent();
        TextView html = openDefinition(3);
        assertEquals("Baum", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals("der Baum: el árbol.", html.getText().toString());
    }

    @Test
    public void crossReferenceOpensLinkedEntryOnly() throws InterruptedException {
        consent();
        TextView html = openDefinition(2);
        ((Spanned) html.getText()).getSpans(0, html.length(), LinkSpan.class)[0].onClick(html);
        // Apfel's first cross-reference, clicked by hand, opens a new dialog titled Baum.
        idle(50);
        Dialog linked = ShadowDialog.getLatestDialog();
        assertEquals("Baum", shadowOf(linked).getTitle());

        html = openDefinition(9);
        Dialog tisch = ShadowDialog.getLatestDialog();
        ((Spanned) html.getText()).getSpans(0, html.length(), LinkSpan.class)[0].onClick(html);
        // Tisch's first link opens no new dialog, so the Tisch dialog stays the latest one.
        idle(50);
        assertSame(tisch, ShadowDialog.getLatestDialog());
    }

    @Test
    public void letterIndexFoldsAccentsAndJumps() throws InterruptedException {
        consent();
        LinearLayout strip = (LinearLayout) activity.findViewById(R.id.side_index);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            letters.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        // One letter per distinct first letter after folding: Ä joins A and Ö joins O.
        assertEquals(Arrays.asList("A", "B", "D", "E", "H", "O", "T"), letters);
        // Child 4 is H, whose first entry Haus is at position 7; the selection is checked with no
        // idle, so the jump happens within the click.
        strip.getChildAt(4).performClick();
        assertEquals(7, activity.listView.getSelectedItemPosition());
        strip.getChildAt(0).performClick();
        assertEquals(0, activity.listView.getSelectedItemPosition());
    }

    @Test
    public void revokeStoresAnswer() throws InterruptedException {
        consent();
        activity.findViewById(R.id.revokeButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The revoke dialog reuses the consent answers: positive keeps true and the app open,
        // while negative, labelled REVOKE, stores false and closes it.
        assertEquals("REVOKE", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(true, stored());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.revokeButton).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(false, stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() throws InterruptedException {
        consent();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App?", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsLoadedIntoStripAboveList() throws InterruptedException {
        consent();
        LinearLayout strip = (LinearLayout) activity.findViewById(R.id.adMob);
        AdView ad = (AdView) strip.getChildAt(0);
        // These are the stub's public copies of what the activity passed in; a non-null request
        // shows loadAd was called.
        assertSame(AdSize.BANNER, ad.adSize);
        assertTrue(ad.adUnitId.startsWith("ca-app-pub-"));
        assertTrue(ad.request != null);
        // Both the banner strip and the list must end up with a positive height after layout.
        assertTrue(strip.getHeight() > 0);
        assertTrue(activity.listView.getHeight() > 0);
    }
}
