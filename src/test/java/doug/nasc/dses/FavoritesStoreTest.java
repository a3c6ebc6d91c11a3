/*
 * Checks, against the bundled database opened through the app's context, that searchNames folds
 * case and umlauts in the query and matches name prefixes only.
 */
package doug.nasc.dses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {
    @Test
    public void searchFoldsCaseAndAccentsOfTheInputAndMatchesPrefixesOnly() {
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        store.openDatabase();
        assertArrayEquals(new String[] {"Ähre"}, store.searchNames("äH"));
        assertArrayEquals(new String[] {"Abend", "Ähre", "Apfel"}, store.searchNames("a"));
        // No prefix match gives null rather than an empty array, even though Brot contains rot.
        assertNull(store.searchNames("rot"));
    }
}
