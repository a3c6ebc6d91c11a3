/*
 * Manages the consent flow for MainActivity. scheduleConsentCheck posts a ConsentCheckRunnable
 * after 500 ms, which checks hasConsent and, when the flag is unset or false, opens the dialog
 * from showConsentDialog, whose buttons store the answer through saveConsent. The flag is the
 * boolean OKTERMO in the private preferences file GDPR and defaults to false.
 */
package doug.nasc.dses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DialogHelper {
    MainActivity activity;
    ArrayList<String> countries = new ArrayList<>(Arrays.asList("AT", "AUT", "BE", "BEL", "BG", "BGR", "HR", "HRV",
            "CY", "CYP", "CZ", "CZE", "DK", "DNK", "EE", "EST", "FI", "FIN", "FR", "FRA", "DE", "DEU", "GR", "GRC",
            "HU", "HUN", "IS", "ISL", "IE", "IRL", "IT", "ITA", "LV", "LVA", "LI", "LIE", "LT", "LTU", "LU", "LUX",
            "MT", "MLT", "NL", "NLD", "NO", "NOR", "PL", "POL", "PT", "PRT", "RO", "ROU", "SK", "SVK", "SI", "SVN",
            "ES", "ESP", "SE", "SWE", "GB", "GBR"));

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, so build this
     * helper on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler();

    public DialogHelper(MainActivity activity) {
        this.activity = activity;

    }

    public void showConsentDialog(String noText, String yesText, boolean initAfter) {

        // Any exception while reading the text or building the dialog is swallowed, and then no
        // dialog appears.
        try {
            // The whole raw consent text goes into a buffer sized by available() and is decoded
            // with the default charset.
            InputStream iStr = activity.getResources().openRawResource(R.raw.consent);
            byte[] buffer = new byte[iStr.available()];
            iStr.read(buffer);
            iStr.close();
            String tituloyMensaje = new String(buffer);


            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
            dlgAlert.setTitle(activity.getString(R.string.app_name));
            // Not cancelable, so the dialog closes only through a button, and each button records
            // an answer.
            dlgAlert.setCancelable(false);
            TextView tv = new TextView(activity);
            tv.setPadding(5, 0, 4, 0);
            tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tv.setText(tituloyMensaje);
            SpannableString s = new SpannableString(tituloyMensaje);
            // Web URLs become link spans, and the LinkMovementMethod set below lets taps on them
            // open the link.
            Linkify.addLinks(s, Linkify.WEB_URLS);
            tv.setText(s);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            dlgAlert.setView(tv);

            dlgAlert.setNegativeButton(noText,
                    new ConsentNegativeListener(this));

            dlgAlert.setPositiveButton(yesText,
                    new ConsentPositiveListener(this, initAfter));
            dlgAlert.show();
        } catch (Exception e) {
        }

    }

    public void saveConsent(boolean value) {
        SharedPreferences settings = activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean("OKTERMO", value);
        // commit writes synchronously, so the answer is stored before the caller goes on, for
        // example before the negative listener calls onDestroy.
        editor.commit();
    }

    public boolean hasConsent() {
        SharedPreferences settingsPublicas = activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        boolean ok = settingsPublicas.getBoolean("OKTERMO", false);

        return ok;
    }

    public String detectCountry() {
        try {

            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() > 0) {
                return simCountry.trim().toUpperCase(Locale.US);
            }
            // The network country is read only when the SIM reports none and the phone is not
            // CDMA; e.g. SIM " de" gives "DE", no SIM on a GSM network reporting "fr" gives "FR",
            // and otherwise the result is null.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() > 0) {
                    return networkCountry.trim().toUpperCase(Locale.US);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void scheduleConsentCheck() {
        handler.postDelayed(new ConsentCheckRunnable(this), 500);
    }


}
