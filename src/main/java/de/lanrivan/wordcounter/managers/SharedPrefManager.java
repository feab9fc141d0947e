/*
 * Wraps one private SharedPreferences file and exposes typed getters and setters for the app's
 * counting options, startup flags, rating counters, display choices and error log. Each getter
 * supplies the default used when its key is absent. Each setter opens a fresh editor, writes one
 * key and commits before returning. The activity constructor also keeps a reference to the
 * activity; the Context constructor leaves m null.
 */
package de.lanrivan.wordcounter.managers;

import android.content.Context;
import android.content.SharedPreferences;

import de.lanrivan.wordcounter.MainActivity;

public class SharedPrefManager
{
    public MainActivity m;

    private SharedPreferences prefs;
    /**
     * Shared by all setters: prepareEdit replaces it and completeEdit commits it, so every setter
     * must call them in that order around its put.
     */
    private SharedPreferences.Editor editor;

    //enter preferences file name here
    private static final String PREFS_NAME = "PrefsFile";

    public SharedPrefManager(final MainActivity m)
    {
        this.m = m;

        //Initialize Preferences
        prefs = m.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the same file in the same mode as the activity constructor, so values written through
     * either are seen by the other.
     */
    public SharedPrefManager(Context context)
    {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void resetAllPrefs()
    {
        // After the clear, every getter returns its own default until the key is written again.
        prefs.edit().clear().commit();
    }

    //to move to Edit-mode in SharedPref
    private void prepareEdit()
    {
        editor = prefs.edit();
    }

    //applies changes
    private void completeEdit()
    {
        // commit writes synchronously, so the setter returns only once the value is stored; its
        // boolean result is ignored.
        editor.commit();
    }

    /*
    SETTER and GETTER
     */

    public boolean getOptionCountCharsSpace()
    {
        return prefs.getBoolean("optionCountCharsSpace", false);
    }

    public void setOptionCountCharsSpace(boolean option)
    {
        prepareEdit(); editor.putBoolean("optionCountCharsSpace", option); completeEdit();
    }

    public boolean getOptionCountCharsControlsign()
    {
        return prefs.getBoolean("optionCountCharsControlsign", false);
    }

    public void setOptionCountCharsControlsign(boolean option)
    {
        prepareEdit(); editor.putBoolean("optionCountCharsControlsign", option); completeEdit();
    }

    public boolean getOptionCountSpecialsign()
    {
        // Getter and setter names differ, but both use the key optionCountCharsSpecialsign.
        return prefs.getBoolean("optionCountCharsSpecialsign", true);//default: on
    }

    public void setOptionCountCharsSpecialsign(boolean option)
    {
        prepareEdit(); editor.putBoolean("optionCountCharsSpecialsign", option); completeEdit();
    }

    public boolean getOptionCountNumber()
    {
        // Pairs with setOptionCountCharsNumber through the shared key optionCountCharsNumber.
        return prefs.getBoolean("optionCountCharsNumber", true);//default: on
    }

    public void setOptionCountCharsNumber(boolean option)
    {
        prepareEdit(); editor.putBoolean("optionCountCharsNumber", option); completeEdit();
    }

    public boolean getOptionCountLetter()
    {
        // Pairs with setOptionCountCharsLetter through the shared key optionCountCharsLetter.
        return prefs.getBoolean("optionCountCharsLetter", true); //default: on
    }

    public void setOptionCountCharsLetter(boolean option)
    {
        prepareEdit(); editor.putBoolean("optionCountCharsLetter", option); completeEdit();
    }

    public boolean getFloatwidgetActive()
    {
        return prefs.getBoolean("floatwidgetActive", false);
    }

    public void setFloatwidgetActive(boolean option)
    {
        prepareEdit(); editor.putBoolean("floatwidgetActive", option); completeEdit();
    }

    public boolean getFirstStart()
    {
        // Reads true until something stores false, including again after resetAllPrefs.
        return prefs.getBoolean("firstStart", true);
    }

    public void setFirstStart(boolean status)
    {
        prepareEdit(); editor.putBoolean("firstStart", status); completeEdit();
    }

    public boolean getIntroductionFinished()
    {
        // IntroductionManager reads this to choose between starting the tour and normal startup.
        return prefs.getBoolean("introductionFinished", false);
    }

    public void setIntroductionFinished(boolean status)
    {
        prepareEdit(); editor.putBoolean("introductionFinished", status); completeEdit();
    }

    public boolean getLanguageSupportShowWarning()
    {
        return prefs.getBoolean("languagesupportShowWarning", true);
    }

    public void setLanguageSupportShowWarning(boolean status)
    {
        prepareEdit(); editor.putBoolean("languagesupportShowWarning", status); completeEdit();
    }

    public boolean getRatingsShowDialog()
    {
        return prefs.getBoolean("ratingsShowDialog", true);
    }

    public void setRatingsShowDialog(boolean status)
    {
        prepareEdit(); editor.putBoolean("ratingsShowDialog", status); completeEdit();
    }

    public int getRatingsStartups()
    {
        // Start counter that RatingManager.startup increments; it reads 0 when never written.
        return prefs.getInt("ratingsStartups", 0);
    }

    public void setRatingsStartups(int startups)
    {
        prepareEdit(); editor.putInt("ratingsStartups", startups); completeEdit();
    }

    public int getPrefTextformat()
    {
        return prefs.getInt("prefTextformat", 0);
    }

    public void setPrefTextformat(int type)
    {
        prepareEdit(); editor.putInt("prefTextformat", type); completeEdit();
    }

    public int getPrefTheme()
    {
        return prefs.getInt("prefTheme", 0);
    }

    public void setPrefTheme(int themID)
    {
        prepareEdit(); editor.putInt("prefTheme", themID); completeEdit();
    }

    public String getErrorLog()
    {
        // The whole error log is one string; ErrorManager appends by reading it, concatenating and
        // writing it back.
        return prefs.getString("errorLog", "");
    }

    public void setErrorLog(String newLog)
    {
        prepareEdit(); editor.putString("errorLog", newLog); completeEdit();
    }
}
