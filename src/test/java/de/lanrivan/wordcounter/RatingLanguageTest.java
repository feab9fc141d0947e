/*
 * Covers the rating prompt and the unsupported-language notice over several starts. The stored
 * start count is set before a start, so the right start is reached. dialogOfThisStart returns the
 * latest alert dialog only if it is showing and resets the record, so a later start never sees an
 * older dialog. The in-app review test calls RatingManager directly and reads the toast that
 * follows.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import de.lanrivan.wordcounter.managers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RatingLanguageTest {

    /** Records how many starts RatingManager has counted so far. */
    private static void setStartsSoFar(int starts) {
        // The count is written straight to the preferences that MainActivity reads when it starts.
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setRatingsStartups(starts);
    }

    private static AlertDialog dialogOfThisStart() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Resetting clears the record, so a start that shows no dialog gives null here instead of
        // the previous one.
        ShadowAlertDialog.reset();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void everyFifthStartAsksForARatingUntilRated() {
        // Four starts are stored, so this start is the fifth and shows the prompt.
        setStartsSoFar(4);
        MainActivity m = AppDriver.startAfterIntroduction();
        AlertDialog dialog = dialogOfThisStart();
        dialog.findViewById(R.id.button_rate).performClick();
        Intent store = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=de.lanrivan.wordcounter", store.getDataString());
        assertFalse(dialog.isShowing());

        // Once rated, even the tenth start shows no prompt.
        setStartsSoFar(9);
        AppDriver.start();
        assertNull(dialogOfThisStart());
    }

    @Test
    public void laterBringsThePromptBackFiveStartsOn() {
        setStartsSoFar(4);
        AppDriver.startAfterIntroduction();
        dialogOfThisStart().findViewById(R.id.button_later).performClick();
        // After Later on the fifth start, the starts 6 to 9 show nothing and the tenth shows the
        // prompt again.
        for (int start = 6; start < 10; start++) {
            AppDriver.start();
            assertNull("start " + start, dialogOfThisStart());
        }
        AppDriver.start();
        AlertDialog tenth = dialogOfThisStart();
        // "Don't show again" stores the show-dialog flag as false.
        tenth.findViewById(R.id.button_dontshowagain).performClick();
        assertFalse(tenth.isShowing());
        assertFalse(new SharedPrefManager(RuntimeEnvironment.getApplication()).getRatingsShowDialog());
    }

    @Test
    public void inAppReviewEndsInTheCompletedToast() {
        MainActivity m = AppDriver.startAfterIntroduction();
        m.ratingsMan.startInappReview();
        assertEquals("Review Completed, Thank You!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "ja")
    public void anUnsupportedSystemLanguageIsNoticedUntilSwitchedOff() {
        MainActivity m = AppDriver.startAfterIntroduction();
        AlertDialog dialog = dialogOfThisStart();
        String text = AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_langsup_content1);
        assertTrue(text, text.contains(Locale.JAPANESE.getDisplayLanguage() + " (ja)"));
        assertTrue(text, text.contains("is not supported"));

        ((CheckBox) dialog.findViewById(R.id.checkbox_langsup_dontshowagain)).setChecked(true);
        // OK with the box ticked closes the notice and stores the warning flag as off, so the next
        // start shows nothing.
        dialog.findViewById(R.id.button_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(m.prefMan.getLanguageSupportShowWarning());

        AppDriver.start();
        assertNull(dialogOfThisStart());
    }

    @Test
    public void aSupportedSystemLanguageShowsNoNotice() {
        AppDriver.startAfterIntroduction();
        // With no stored starts the rating prompt is not due, so no dialog at all means no
        // language notice either.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
