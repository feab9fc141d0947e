/*
 * Classifies the device's language as supported, possibly supported or unsupported, and warns
 * about the latter two. checkIfSystemLanguageIsSupported takes the primary subtag of the default
 * locale, looks it up in a fixed table, and opens a dialog naming the language and tag while the
 * stored warning preference is still on. Ticking the dialog's checkbox before OK turns that
 * preference off, so later checks stay silent.
 */
package de.lanrivan.wordcounter.managers;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.objects.EnumLanguageSupport;

import java.util.Locale;

public class LanguageManager
{
    public MainActivity m;

    public LanguageManager(final MainActivity m)
    {
        this.m = m;
    }

    /**
     * Shows the support dialog for MAY or NO results while the warning preference is still on. The
     * tag and the display language both come from the default locale.
     */
    public void checkIfSystemLanguageIsSupported()
    {
        //language tag of the system configuration
        String tag = Locale.getDefault().toLanguageTag().split("-")[0];
        // Display name of the default locale's language, localized for the default display locale;
        // it is used only in the dialog text.
        String language = Locale.getDefault().getDisplayLanguage();
        // For a locale of de-DE the tag is "de", which the table maps to YES, so no dialog
        // appears; a tag missing from the table, such as "eo", yields MAY and does show it.
        EnumLanguageSupport langSupport = checkLanguageSupport(tag);

        Log.d("LanguageManager", "tag: " + tag + " | supported: "+ langSupport.name());

        // The stored preference gates the dialog first; a YES result never opens it.
        if(m.prefMan.getLanguageSupportShowWarning() && (langSupport == EnumLanguageSupport.MAY || langSupport == EnumLanguageSupport.NO))
        {
            showDialogLanguageSupport(language, tag, langSupport);
        }
    }

    public void showDialogLanguageSupport(String language, String tag, EnumLanguageSupport langSup)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m, R.style.RoundedAlertDialog);
        View dialogLayout = m.getLayoutInflater().inflate(R.layout.dialog_languagesupport, null);
        alertDialogBuilder.setView(dialogLayout);

        // The dialog is created before the listener is set so the OK handler can dismiss it.
        final AlertDialog dialog = alertDialogBuilder.create();
        TextView tvContent1 = dialogLayout.findViewById(R.id.tv_langsup_content1);

        final CheckBox checkboxDontShowAgain = dialogLayout.findViewById(R.id.checkbox_langsup_dontshowagain);

        // Both strings take the display language and the tag as format arguments; any other
        // support value leaves the text as the layout defines it.
        if(langSup == EnumLanguageSupport.MAY)
        {
            tvContent1.setText(m.getResources().getString(R.string.langsup_content_1_may, language, tag));
        }
        else if(langSup == EnumLanguageSupport.NO)
        {
            tvContent1.setText(m.getResources().getString(R.string.langsup_content_1_no, language, tag));
        }

        dialogLayout.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The checkbox is read only on OK; dismissing the dialog any other way stores
                // nothing.
                callbackDialogLanguageSupport(checkboxDontShowAgain.isChecked());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only a true value writes, so an unticked box never switches the warning back on.
     */
    private void callbackDialogLanguageSupport(boolean dontShowAgain)
    {
        if(dontShowAgain)
            m.prefMan.setLanguageSupportShowWarning(false);
    }

    /**
     * Exact, case-sensitive match on the primary subtag; only the listed lowercase tags get YES or
     * NO.
     */
    private static EnumLanguageSupport checkLanguageSupport(String tag)
    {
        // A switch on a String compares with equals, so a null tag would throw
        // NullPointerException.
        switch (tag)
        {
            case "af":
                return EnumLanguageSupport.YES;
            case "zu":
                return EnumLanguageSupport.YES;
            case "am":
                return EnumLanguageSupport.YES;
            case "bg":
                return EnumLanguageSupport.YES;
            case "ca":
                return EnumLanguageSupport.YES;
            case "hr":
                return EnumLanguageSupport.YES;
            case "cs":
                return EnumLanguageSupport.NO;
            case "da":
                return EnumLanguageSupport.YES;
            case "nl":
                return EnumLanguageSupport.YES;
            case "en":
                return EnumLanguageSupport.YES;
            case "et":
                return EnumLanguageSupport.YES;
            case "fil":
                return EnumLanguageSupport.NO;
            case "fi":
                return EnumLanguageSupport.YES;
            case "fr":
                return EnumLanguageSupport.YES;
            case "de":
                return EnumLanguageSupport.YES;
            case "el":
                return EnumLanguageSupport.YES;
            case "he":
                return EnumLanguageSupport.YES;
            case "hi":
                return EnumLanguageSupport.YES;
            case "hu":
                return EnumLanguageSupport.YES;
            case "is":
                return EnumLanguageSupport.YES;
            case "id":
                return EnumLanguageSupport.YES;
            case "in":
                return EnumLanguageSupport.YES;
            case "it":
                return EnumLanguageSupport.YES;
            case "ja":
                return EnumLanguageSupport.NO;
            case "ko":
                return EnumLanguageSupport.NO;
            case "ly":
                return EnumLanguageSupport.YES;
            case "lt":
                return EnumLanguageSupport.YES;
            case "ms":
                return EnumLanguageSupport.YES;
            case "no":
                return EnumLanguageSupport.YES;
            case "pl":
                return EnumLanguageSupport.YES;
            case "pt":
                return EnumLanguageSupport.YES;
            case "ro":
                return EnumLanguageSupport.YES;
            case "ru":
                return EnumLanguageSupport.YES;
            case "sr":
                return EnumLanguageSupport.YES;
            case "sk":
                return EnumLanguageSupport.YES;
            case "sl":
                return EnumLanguageSupport.YES;
            case "es":
                return EnumLanguageSupport.YES;
            case "sw":
                return EnumLanguageSupport.YES;
            case "sv":
                return EnumLanguageSupport.YES;
            case "th":
                return EnumLanguageSupport.NO;
            case "tr":
                return EnumLanguageSupport.YES;
            case "uk":
                return EnumLanguageSupport.YES;
            case "vi":
                return EnumLanguageSupport.YES;
            case "zh":
                return EnumLanguageSupport.NO;
        }

        // Every tag not listed above falls through to MAY, which still triggers the dialog.
        return EnumLanguageSupport.MAY;
    }
}
