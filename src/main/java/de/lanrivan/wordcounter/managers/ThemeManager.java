/*
 * Chooses, applies and switches the app's color theme for MainActivity. initStartTheme reads the
 * saved theme id from the activity's preference manager, finds the matching item in the list from
 * getThemesList and applies its style. init then gives the same list and id to a ThemeProvider.
 * The provider's change callback saves the new id and restarts the app through triggerRebirth.
 * getPrimary, getPrimaryDark and getAccent read colors back from whatever theme the activity
 * currently carries.
 */
package de.lanrivan.wordcounter.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import de.lanrivan.droidenbase.themepicker.ThemeChangedListener;
import de.lanrivan.droidenbase.themepicker.ThemeItem;
import de.lanrivan.droidenbase.themepicker.ThemeProvider;
import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

import java.util.ArrayList;

public class ThemeManager {

    /**
     * Host activity that supplies the preference manager, the resources for color lookup and the
     * target of setTheme.
     */
    public MainActivity m;
    /**
     * Null until init runs.
     */
    public ThemeProvider provider;

    public ThemeManager(MainActivity mainActivity) {

        m = mainActivity;
    }

    /**
     * Activity.setTheme only affects views inflated after the call, so this must run before the
     * activity sets its layout. The saved id selects the list item whose style resource is
     * applied.
     */
    public void initStartTheme() {

        int theme = m.prefMan.getPrefTheme();
        ThemeItem item = ThemeProvider.getThemeByID(getThemesList(), theme);
        m.setTheme(item.getResid());
        Log.d("ThemeManager", "Load start theme *" + item.getName() + "* with id " + theme + " and resid " + item.getResid());
    }

    public void init() {

        provider = new ThemeProvider(m);
        final int theme = m.prefMan.getPrefTheme();

        // Any exception from theme setup is printed and swallowed, so init still goes on to
        // register the change listener.
        try {
            provider.initializeThemes(getThemesList(), theme);
        } catch (Exception e) {
            e.printStackTrace();
        }

        provider.setOnThemeChangedListener(new ThemeChangedListener() {
            @Override
            public void onChanged(ThemeItem item) {

                // Save theme selection in preferences
                m.prefMan.setPrefTheme(item.getId());

                // Restart the app so the new theme is applied
                triggerRebirth(m);
            }
        });
    }

    /**
     * Builds a fresh list on every call and resolves each color against m. The ids 0 to 7 are the
     * values stored in preferences, so renumbering or reusing one makes a saved choice select a
     * different style. The last constructor argument is true for the first three entries and false
     * for the other five.
     */
    public ArrayList<ThemeItem> getThemesList() {

        ArrayList<ThemeItem> list = new ArrayList<ThemeItem>();

        list.add(new ThemeItem(0, "Default", R.style.AppThemeDefault,
                ContextCompat.getColor(m, R.color.colorPrimary),
                ContextCompat.getColor(m, R.color.colorPrimaryDark),
                ContextCompat.getColor(m, R.color.colorAccent),
                true
        ));

        list.add(new ThemeItem(1, "Monochrome", R.style.AppThemeMonochrome,
                ContextCompat.getColor(m, R.color.colorMonoPrimary),
                ContextCompat.getColor(m, R.color.colorMonoPrimaryDark),
                ContextCompat.getColor(m, R.color.colorMonoAccent),
                true
        ));

        list.add(new ThemeItem(2, "Navy", R.style.AppThemeNavy,
                ContextCompat.getColor(m, R.color.colorNavyPrimary),
                ContextCompat.getColor(m, R.color.colorNavyPrimaryDark),
                ContextCompat.getColor(m, R.color.colorNavyAccent),
                true
        ));

        list.add(new ThemeItem(3, "Shades of blue", R.style.AppThemeBlueish,
                ContextCompat.getColor(m, R.color.colorBlueishPrimary),
                ContextCompat.getColor(m, R.color.colorBlueishPrimaryDark),
                ContextCompat.getColor(m, R.color.colorBlueishAccent),
                false
        ));

        list.add(new ThemeItem(4, "Shades of red", R.style.AppThemeRedish,
                ContextCompat.getColor(m, R.color.colorRedishPrimary),
                ContextCompat.getColor(m, R.color.colorRedishPrimaryDark),
                ContextCompat.getColor(m, R.color.colorRedishAccent),
                false
        ));

        list.add(new ThemeItem(5, "Shades of purple", R.style.AppThemePurple,
                ContextCompat.getColor(m, R.color.colorPurplePrimary),
                ContextCompat.getColor(m, R.color.colorPurplePrimaryDark),
                ContextCompat.getColor(m, R.color.colorPurpleAccent),
                false
        ));

        list.add(new ThemeItem(6, "Pastel Uno", R.style.AppThemePastelA,
                ContextCompat.getColor(m, R.color.colorPastelAPrimary),
                ContextCompat.getColor(m, R.color.colorPastelAPrimaryDark),
                ContextCompat.getColor(m, R.color.colorPastelAAccent),
                false
        ));

        list.add(new ThemeItem(7, "Pastel Due", R.style.AppThemePastelB,
                ContextCompat.getColor(m, R.color.colorPastelBPrimary),
                ContextCompat.getColor(m, R.color.colorPastelBPrimaryDark),
                ContextCompat.getColor(m, R.color.colorPastelBAccent),
                false
        ));

        return list;
    }

    /**
     * Resolves the attribute through the activity's current theme, following references, and loads
     * the color resource it ends at. getPrimaryDark and getAccent work the same way for their
     * attributes.
     */
    public int getPrimary() {

        TypedValue typedValue = new TypedValue();
        m.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return ContextCompat.getColor(m, typedValue.resourceId);

    }

    public int getPrimaryDark() {

        TypedValue typedValue = new TypedValue();
        m.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return ContextCompat.getColor(m, typedValue.resourceId);
    }

    public int getAccent() {

        TypedValue typedValue = new TypedValue();
        m.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return ContextCompat.getColor(m, typedValue.resourceId);
    }

    /**
     * Starts MainActivity as a new task and finishes the given context if it is an activity. It
     * then ends the whole process with status 0, so no code after a call to this method runs.
     */
    public static void triggerRebirth(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // kill the whole process to clear all activity stack & cached data
        Runtime.getRuntime().exit(0);
    }
}
