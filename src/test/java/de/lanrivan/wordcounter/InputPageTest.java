package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputPageTest {

    @Test
    public void countsTheTextWithTheSwitchedOnCharTypes() {
        MainActivity m = AppDriver.startAfterIntroduction();
        View page = m.fragmentInput.getView();
        AppDriver.type(m, "Hello world, 42 times!");
        // 15 letters, 2 numbers, 2 special signs; spaces are off by default
        assertEquals("19", AppDriver.text(page, R.id.tv_chars));
        assertEquals("4", AppDriver.text(page, R.id.tv_words));

        page.findViewById(R.id.switch_options_count_number).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("17", AppDriver.text(page, R.id.tv_chars));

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

        page.findViewById(R.id.lay_input_paste).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("Hello world", AppDriver.text(page, R.id.edittext_input));

        page.findViewById(R.id.lay_input_copy).performClick();
        page.findViewById(R.id.lay_input_clear).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("", AppDriver.text(page, R.id.edittext_input));
        assertEquals("0", AppDriver.text(page, R.id.tv_chars));
        assertEquals("0", AppDriver.text(page, R.id.tv_words));

        // the copied text comes back through the clipboard
        page.findViewById(R.id.lay_input_paste).performClick();
        AppDriver.awaitEngine(m);
        assertEquals("Hello world", AppDriver.text(page, R.id.edittext_input));
        assertEquals("2", AppDriver.text(page, R.id.tv_words));
    }
}
