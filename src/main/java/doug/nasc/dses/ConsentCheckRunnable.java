/*
 * Runs the delayed consent check: with no saved consent it shows the consent dialog, otherwise it
 * builds the activity's views at once.
 */
package doug.nasc.dses;

class ConsentCheckRunnable implements Runnable {
    final DialogHelper helper;

    ConsentCheckRunnable(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (!helper.hasConsent()) {
            try {
                helper.detectCountry();
            } catch (Exception ex) {
            }
            // initAfter is true, so accepting here also builds the views.
            helper.showConsentDialog("NO, Leave.", "YES, Continue.", true);
        } else {
            helper.activity.initViews();
        }
    }
}
