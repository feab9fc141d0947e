/*
 * Covers the settings page and its sub-pages. They open from the menu or from a preference, and
 * the up arrow closes them. The checks cover the action bar title, the up-arrow display bit and
 * the bottom navigation's visibility. Other checks cover the text-format preference's effect on
 * the byte size, the store and mail intents with and without a handling app, and the error log's
 * show, copy and clear actions. The last test checks that ErrorManager.getLineNumber reports its
 * caller's line. openSettings, upArrowShown and pressUp are shared by the tests and idle, so
 * fragment changes are done before assertions.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import de.lanrivan.wordcounter.managers.ErrorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Idling lets the fragment transaction started by the menu click complete.
     */
    private static MainActivity openSettings() {
        MainActivity m = AppDriver.startAfterIntroduction();
        shadowOf(m).clickMenuItem(R.id.menu_settings);
        AppDriver.idle();
        return m;
    }

    private static boolean upArrowShown(MainActivity m) {
        // The up arrow is shown exactly when the DISPLAY_HOME_AS_UP bit is set in the display
        // options.
        return (m.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private static void pressUp(MainActivity m) {
        // android.R.id.home is the item id that the action bar's up button sends.
        shadowOf(m).clickMenuItem(android.R.id.home);
        AppDriver.idle();
    }

    @Test
    public void settingsOpenFromTheMenuAndUpClosesThem() {
        MainActivity m = openSettings();
        assertSame(m.fragmentSettings, m.activeSubFragment);
        assertTrue(m.fragmentSettings.isVisible());
        assertEquals("Settings", m.getSupportActionBar().getTitle().toString());
        assertTrue(upArrowShown(m));
        // While a sub-page is open the bottom navigation is GONE, and up makes it VISIBLE again.
        assertEquals(View.GONE, m.navView.getVisibility());
        // every key that initPrefs looks up exists
        assertEquals("", m.prefMan.getErrorLog());

        pressUp(m);
        // After up no sub-page is active and the previously shown page, here the input page, is
        // visible again.
        assertNull(m.activeSubFragment);
        assertFalse(m.fragmentSettings.isVisible());
        assertTrue(m.fragmentInput.isVisible());
        assertFalse(upArrowShown(m));
        assertEquals("Word Counter", m.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, m.navView.getVisibility());
    }

    @Test
    public void textFormatChangesTheByteSizeOnTheStatisticsPage() {
        MainActivity m = AppDriver.startAfterIntroduction();
        AppDriver.type(m, "abc");
        View stats = m.fragmentStatistics.getView();
        // "abc" takes 3 bytes in UTF-8.
        assertEquals(" (UTF-8)   3 B", AppDriver.text(stats, R.id.tv_stats_general_sizebytes));

        shadowOf(m).clickMenuItem(R.id.menu_settings);
        // what the list's dialog does when UTF-16 is chosen
        m.fragmentSettings.prefTextformat.callChangeListener("1");
        AppDriver.waitFor(() -> AppDriver.text(stats, R.id.tv_stats_general_sizebytes).contains("UTF-16"));
        // In UTF-16 the 3 chars take 6 bytes; the 8 shown is 3 × 2 + 2.
        assertEquals(" (UTF-16)   8 B", AppDriver.text(stats, R.id.tv_stats_general_sizebytes));
        assertEquals("Text format (UTF-16)", m.fragmentSettings.prefTextformat.getTitle().toString());
        // The stored value is the list position 1, not the format's name.
        assertEquals(1, m.prefMan.getPrefTextformat());
    }

    @Test
    public void rateUsOpensTheStorePageAndMailUsNeedsAMailApp() {
        MainActivity m = openSettings();
        m.fragmentSettings.prefRateus.performClick();
        Intent store = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=de.lanrivan.wordcounter", store.getDataString());

        // with no app for either, a click opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        m.fragmentSettings.prefRateus.performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
        m.fragmentSettings.prefMailus.performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void errorLogShowsCopiesAndClearsTheLoggedErrors() {
        MainActivity m = openSettings();
        // The logged line starts with a bracketed part, so the check below uses endsWith on the
        // code, message and detail.
        m.errorMan.processError(ErrorManager.ERROR_PREFNOTFOUND, "pref_x");
        m.fragmentSettings.prefErrorlog.performClick();
        AppDriver.idle();
        assertTrue(m.fragmentErrorlog.isVisible());
        assertTrue(upArrowShown(m));

        View page = m.fragmentErrorlog.getView();
        String log = AppDriver.text(page, R.id.tv_errorlog_content);
        assertTrue(log, log.endsWith("] Error 1001: Preference not found | pref_x\n"));
        page.findViewById(R.id.lay_errorlog_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown log text on the clipboard.
        assertEquals(log, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.lay_errorlog_clear).performClick();
        // Clearing empties the stored log and shows the placeholder text.
        assertEquals("No errors have been logged.", AppDriver.text(page, R.id.tv_errorlog_content));
        assertEquals("", m.prefMan.getErrorLog());

        pressUp(m);
        assertFalse(m.fragmentErrorlog.isVisible());
        assertTrue(m.fragmentInput.isVisible());
    }

    @Test
    public void infoAndImprintAreSubPagesThatUpCloses() {
        MainActivity m = openSettings();
        m.fragmentSettings.prefInfo.performClick();
        AppDriver.idle();
        assertTrue(m.fragmentInfo.isVisible());
        assertEquals("Info", m.getSupportActionBar().getTitle().toString());
        // The version name and code are shown in the form "Version name (code)".
        assertEquals("Version 2.5 (7)", AppDriver.text(m.fragmentInfo.getView(), R.id.tv_info_version));
        pressUp(m);
        assertFalse(m.fragmentInfo.isVisible());

        // The statistics tab is selected first, so closing the imprint has to return to it and not
        // to the input page.
        m.findViewById(R.id.frag_statistics).performClick();
        shadowOf(m).clickMenuItem(R.id.menu_imprint);
        AppDriver.idle();
        assertTrue(m.fragmentImprint.isVisible());
        assertEquals("Imprint", m.getSupportActionBar().getTitle().toString());
        pressUp(m);
        assertFalse(m.fragmentImprint.isVisible());
        assertTrue(m.fragmentStatistics.isVisible());
        // Back on a main page the title returns to the app name.
        assertEquals("Word Counter", m.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void getLineNumberGivesTheCallersLine() {
        // The stack trace's first element is this method at this line, so plus one is the line of
        // the getLineNumber call. getLineNumber must report its caller's line, not its own.
        int next = new Throwable().getStackTrace()[0].getLineNumber() + 1;
        assertEquals(next, ErrorManager.getLineNumber());
    }
}
