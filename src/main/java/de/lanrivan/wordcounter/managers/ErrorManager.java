/*
 * Records errors in a persisted text log and tells the user about them. processError appends a
 * timestamped line to the log stored through the preferences manager, reloads the error-log
 * fragment so it shows the new entry, and shows a short toast; clearLog empties the stored log.
 */
package de.lanrivan.wordcounter.managers;

import android.widget.Toast;

import de.lanrivan.wordcounter.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ErrorManager
{
    public MainActivity m;

    //CONSTANT ERROR STRINGS
    public static final String ERROR_PREFNOTFOUND = "Error 1001: Preference not found";


    public ErrorManager(final MainActivity m)
    {
        this.m = m;
    }

    public void processError(String error, String errorContent)
    {
        logError(error, errorContent);

        // Reloading only after logError has written makes the log view include this entry.
        m.fragmentErrorlog.loadLog();
        showToast("Whoops! " + error, false);
    }

    public void clearLog()
    {
        m.prefMan.setErrorLog("");
    }

    private void logError(String error, String errorContent)
    {
        String addToLog = m.prefMan.getErrorLog();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        String date = df.format(new Date());

        // One line per error: the bracketed yyyyMMdd_HHmmss stamp in the device's time zone, the
        // error, a bar, then the details.
        String entry = "[" + date + "] " + error + " | " + errorContent+"\n";

        // The whole log is read, extended and written back as one string, so it grows with every
        // error until clearLog.
        addToLog += entry;
        m.prefMan.setErrorLog(addToLog);
    }

    private void showToast(String message, boolean longDuration)
    {
        Toast.makeText(m.getApplicationContext(), message, longDuration == true ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Index 0 of the stack trace is this method itself, so index 1 gives the caller's line.
     */
    public static int getLineNumber()
    {
        return new Throwable().getStackTrace()[1].getLineNumber();
    }
}
