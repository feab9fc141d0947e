/*
 * Checks the input page. The char-type switches change the char count, and their state survives a
 * new start. Paste, copy and clear work through the clipboard. Recreating the activity after
 * selecting another tab keeps a single instance of each page and returns to the input page.
 * AppDriver.type and awaitEngine wait for the background count, so every assertion reads a
 * finished result.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import de.lanrivan.wordcounter.managers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InputPageTest {

    @Test
    public void countsTheTextWithTheSwitchedOnCharTypes() {
        MainActivity m = AppDriver.startAfterIntroduction();
        View page = m.fragmentInput.getView();
        AppDriver.type(m, "Hello world, 42 times!");
        // 15 letters, 2 numbers, 2 special signs; spaces are off by default
        assertEquals("19", AppDriver.text(page, R.id.tv_chars));
        // The 4 words are Hello, world, 42 and times, so a run of digits counts as a word.
        assertEquals("4", AppDriver.text(page, R.id.tv_words));

        // Switching numbers off removes the digits 4 and 2, so 19 becomes 17.
        page.findViewById(R.id.switch_options_count_number).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("17", AppDriver.text(page, R.id.tv_chars));

        // The new activity reads the stored switch state: the switch is unchecked, and the same
        // text again counts 17.
        MainActivity restarted = AppDriver.start();
        View restartedPage = restarted.fragmentInput.getView();
        assertFalse(((Switch) restartedPage.findViewById(R.id.switch_options_count_number)).isChecked());
        AppDriver.type(restarted, "Hello world, 42 times!");
        assertEquals("17", AppDriver.text(restartedPage, R.id.tv_chars));
    }

    @Test
    public void clearEmptiesTheTextAndPasteWithEmptyClipboardKeepsIt() {
        MainActivity m = AppDriver.startAfterIntroduction();
        View page = m.fragmentInput.getView();
        AppDriver.type(m, "Hello world");

        // The clipboard is still empty at this point, so paste leaves the typed text in place.
        page.findViewById(R.id.lay_input_paste).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("Hello world", AppDriver.text(page, R.id.edittext_input));

        // Copy has to run before clear, so that the text can come back through paste afterwards.
        page.findViewById(R.id.lay_input_copy).performClick();
        page.findViewById(R.id.lay_input_clear).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("", AppDriver.text(page, R.id.edittext_input));
        // An empty input gives 0 for both chars and words.
        assertEquals("0", AppDriver.text(page, R.id.tv_chars));
        assertEquals("0", AppDriver.text(page, R.id.tv_words));

        // the copied text comes back through the clipboard
        page.findViewById(R.id.lay_input_paste).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("Hello world", AppDriver.text(page, R.id.edittext_input));
        assertEquals("2", AppDriver.text(page, R.id.tv_words));
    }

    @Test
    public void aRotationBuildsEachPageOnceAndKeepsCounting() {
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setIntroductionFinished(true);
        // The controller is built directly instead of through AppDriver.start, because recreate
        // needs it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().navView.setSelectedItemId(R.id.frag_frequency);
        // recreate destroys the activity and builds a new one. Afterwards the input page is
        // visible and its tab selected, even though the frequency tab was selected before.
        controller.recreate();
        AppDriver.idle();
        MainActivity m = controller.get();
        // the navigation host and the eight pages, each the one that the activity holds
        assertEquals(9, m.fragManager.getFragments().size());
        assertTrue(m.fragManager.getFragments().contains(m.fragmentErrorlog));
        assertTrue(m.fragmentInput.isVisible());
        assertEquals(R.id.frag_input, m.navView.getSelectedItemId());
        AppDriver.type(m, "one two");
        // The recreated activity still counts input, so the engine's result reaches the new input
        // page.
        assertEquals("2", AppDriver.text(m.fragmentInput.getView(), R.id.tv_words));
    }
}
