/*
 * Looks up a link target's name and definition through the store and shows them in the link
 * dialog. A null lookup result shows nothing.
 */
package doug.nasc.dses;

class LinkOpener implements Runnable {
    final LinkSpan owner;
    final String url;

    LinkOpener(LinkSpan owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        String[] result = owner.activity.favorites.getNameAndDefinitionByUrl(url);
        if (result != null) {
            owner.activity.showLinkDialog(result[0], result[1]);
        }
    }
}
