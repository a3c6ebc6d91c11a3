/*
 * Wraps a single text string, read back through getText.
 */
package doug.nasc.dses;

public class ListEntry {


    String text;

    public ListEntry(String text) {

        this.text = text;

    }

    public String getText() {
        return text;
    }


}
