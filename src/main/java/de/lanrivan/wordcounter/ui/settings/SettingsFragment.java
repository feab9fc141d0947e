/*
 * Builds the settings screen from an XML resource and wires each entry to the managers held by the
 * host MainActivity. When the screen is created, the host activity is stored in m before initPrefs
 * looks up every preference by key. initPrefs then attaches a listener to each preference: one
 * saves the text format and restarts the calculation, and the others open a dialog, a
 * sub-fragment, a mail app or the license list. A key missing from the XML is reported to the
 * error manager and gets no listener. The host calls openPage and closePage to switch the action
 * bar's back button on and off.
 */
package de.lanrivan.wordcounter.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import de.lanrivan.droidenbase.themepicker.ThemePickerDialog;
import de.lanrivan.droidenbase.themepicker.ThemePickerSettings;
import de.lanrivan.wordcounter.EnumHelper;
import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.engine.NameHumanizer;
import de.lanrivan.wordcounter.managers.ErrorManager;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Host activity, set in onCreatePreferences before initPrefs runs; every listener and helper
     * reaches prefMan, engine, errorMan and the other managers through it, so none of them may run
     * before that assignment.
     */
    public MainActivity m;

    /**
     * Each preference field is null if its key is absent from R.xml.preferences, and in that case
     * no listener is attached to it.
     */
    public ListPreference prefTextformat;
    public Preference prefTheme;
    public Preference prefIntroduction;
    public Preference prefRateus;
    public Preference prefMailus;
    public Preference prefErrorlog;
    public Preference prefInfo;
    public Preference prefImprint;
    public Preference prefLicense;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the Preferences from the XML file
        addPreferencesFromResource(R.xml.preferences);

        // The cast needs the hosting activity to be a MainActivity; any other host throws
        // ClassCastException here.
        this.m = (MainActivity) getActivity();

        // Runs only after the XML is added, because findPreference can find keys only once the
        // hierarchy is loaded.
        initPrefs();
    }

    /**
     * Initialize Preferences (usuall after creation of the Object)
     */
    public void initPrefs() {
        /**
         * Preference Listtype: Text Format
         */

        prefTextformat = findPreference("pref_textformat");

        if (prefTextformat != null) {
            // The stored format number is turned into an enum and then into a display name, giving
            // a title such as "<title> (<name>)".
            prefTextformat.setTitle(this.m.getResources().getString(R.string.settings_textformat_title) + " (" + NameHumanizer.getNameFromTextFormat(EnumHelper.convertNumberToEnumTextFormat(this.m.prefMan.getPrefTextformat())) + ")");
            // ListPreference keeps its values as strings, so the stored int is concatenated onto
            // "" to select the matching entry.
            prefTextformat.setValue("" + this.m.prefMan.getPrefTextformat());
            prefTextformat.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is chosen Value
                    int value = (Integer.valueOf(newValue.toString()));
                    // The new format is saved before the calculation restarts on the following
                    // line.
                    m.prefMan.setPrefTextformat(value);

                    // CalculateEngine starten (weil sich das Textformat geändert hat und sich das Ergebnis somit anders berechnet)
                    m.engine.startCalculation();

                    // The title and selection are rebuilt from the value read back from prefMan,
                    // not from newValue, so the screen shows what was actually stored.
                    prefTextformat.setTitle(m.getResources().getString(R.string.settings_textformat_title) + " (" + NameHumanizer.getNameFromTextFormat(EnumHelper.convertNumberToEnumTextFormat(m.prefMan.getPrefTextformat())) + ")");
                    prefTextformat.setValue("" + m.prefMan.getPrefTextformat());

                    // Returning false stops androidx from saving newValue itself; the value is
                    // saved through prefMan and shown through setValue above instead.
                    return false;
                }
            });
        } else {
            // The error detail is an empty string, and setup goes on with the remaining
            // preferences.
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference Color Theme
         */
        prefTheme = findPreference("pref_theme");

        if (prefTheme != null) {
            // The summary is filled once, from the same theme provider that the dialog below
            // receives.
            prefTheme.setSummary(m.themeMan.provider.getSelectedTheme().getName());

            prefTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The four flags are passed by position to the theme picker as they stand.
                    ThemePickerSettings settings = new ThemePickerSettings(false, false, false, true);
                    new ThemePickerDialog(m, m.themeMan.provider, settings).show();

                    return true;

                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference App Introduction
         */
        prefIntroduction = findPreference("pref_introduction");

        if (prefIntroduction != null) {
            prefIntroduction.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    m.introMan.startIntroduction();

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference Rateus
         */
        prefRateus = findPreference("pref_rateus");

        if (prefRateus != null) {
            prefRateus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    m.ratingsMan.startReviewInPlayStoreApp();

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference Mailus
         */
        prefMailus = findPreference("pref_email");

        if (prefMailus != null) {
            prefMailus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Opens a mail app with a single fixed recipient and a fixed subject line.
                    sendEmail(new String[]{"support@app.example"}, "Bug Report Wortex");

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }


        /**
         * Preference Errorlog
         */
        prefErrorlog = findPreference("pref_errorlog");

        if (prefErrorlog != null) {
            prefErrorlog.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // The sub-fragment instance is owned by the activity, which handles showing
                    // it.
                    m.openSubFragment(m.fragmentErrorlog);

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference Info
         */
        prefInfo = findPreference("pref_info");

        if (prefInfo != null) {
            prefInfo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    m.openSubFragment(m.fragmentInfo);

                    return false;

                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference Imprint
         */
        prefImprint = findPreference("pref_imprint");

        if (prefImprint != null) {
            prefImprint.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    m.openSubFragment(m.fragmentImprint);

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }

        /**
         * Preference License
         */
        prefLicense = findPreference("pref_license");

        if (prefLicense != null) {
            prefLicense.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The license list is started as a separate activity, with the host activity
                    // as its context.
                    startActivity(new Intent(m, OssLicensesMenuActivity.class));

                    return false;
                }
            });
        } else {
            this.m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "");
        }
    }


    /**
     * Builds a SENDTO intent with a bare mailto: URI, which limits the chooser to mail apps. The
     * recipients and subject go in as extras, and the intent starts only if some app can handle
     * it.
     */
    private void sendEmail(String[] recipients, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Without a matching app, nothing happens, which avoids the ActivityNotFoundException that
        // startActivity would throw.
        if (intent.resolveActivity(this.m.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Actions when page is opening
     */
    public void openPage() {
        // getSupportActionBar returns null when the activity has no action bar, so both calls are
        // skipped in that case.
        if (this.m.getSupportActionBar() != null) {
            this.m.getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Activate "back" Button in action bar
            this.m.getSupportActionBar().setDisplayShowHomeEnabled(true); // Activate Icon as "back" Button
        }
    }

    /**
     * Actions when page is closing
     *
     * @param preformAutoClose whether the sub fragment is closed as well
     */
    public void closePage(boolean preformAutoClose) {
        // Undoes the action bar changes made in openPage.
        if (this.m.getSupportActionBar() != null) {
            this.m.getSupportActionBar().setDisplayHomeAsUpEnabled(false); // Deactivate "back" Button in action bar
            this.m.getSupportActionBar().setDisplayShowHomeEnabled(false); // Deactivate Icon as "back" Button
        }

        // auto close the subFragment
        if (preformAutoClose == true) {
            // When the flag is false, only the action bar is reset and the fragment stays open.
            this.m.closeSubFragment(this);
        }
    }


}
