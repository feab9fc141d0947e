/*
 * Types a fixed two-line text and checks the frequency and statistics pages against counts taken
 * by hand. row reads one list item as its word and count joined by a space. The frequency test
 * also switches the list from words to chars, and checks that empty input shows a no-text layout
 * whose click leads back to the input page.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrequencyStatisticsTest {

    /**
     * Words: "the" three times, then cat, and, hat and end once each, which gives 5 list rows.
     */
    private static final String TEXT = "the cat and the hat\nthe end";

    private static String row(RecyclerView list, int position) {
        // findViewByPosition finds only items that are laid out, which is true of the first rows.
        View item = list.getLayoutManager().findViewByPosition(position);
        return AppDriver.text(item, R.id.tv_item_freq_word) + " " + AppDriver.text(item, R.id.tv_item_freq_cardinality);
    }

    @Test
    public void frequencyPageListsWordsOrCharsMostFrequentFirst() {
        MainActivity m = AppDriver.startAfterIntroduction();
        AppDriver.type(m, TEXT);
        m.findViewById(R.id.frag_frequency).performClick();
        AppDriver.idle();
        assertSame(m.fragmentFrequency, m.activeFragment);

        View page = m.fragmentFrequency.getView();
        RecyclerView list = page.findViewById(R.id.recyclerview_frequency);
        assertEquals(View.GONE, page.findViewById(R.id.lay_freq_notext).getVisibility());
        assertEquals("the 3x", row(list, 0));
        assertEquals(5, list.getAdapter().getItemCount());

        page.findViewById(R.id.lay_freqswitch_chars).performClick();
        AppDriver.idle();
        // 't' and the space both appear 5 times; 't' comes first in the text
        assertEquals("t 5x", row(list, 0));
        assertEquals("[space] 5x", row(list, 1));

        m.findViewById(R.id.frag_input).performClick();
        // Clearing the input shows the frequency page's no-text layout, even while that page is
        // not selected.
        AppDriver.type(m, "");
        View noText = page.findViewById(R.id.lay_freq_notext);
        assertEquals(View.VISIBLE, noText.getVisibility());
        m.findViewById(R.id.frag_frequency).performClick();
        noText.performClick();
        AppDriver.idle();
        assertSame(m.fragmentInput, m.activeFragment);
    }

    @Test
    public void statisticsPageShowsTheEngineFigures() {
        MainActivity m = AppDriver.startAfterIntroduction();
        AppDriver.type(m, TEXT + " é");
        View page = m.fragmentStatistics.getView();
        // TEXT is 27 chars; " é" makes 29, and é takes 2 bytes in UTF-8, so the size is 30 B.
        assertEquals(" (UTF-8)   30 B", AppDriver.text(page, R.id.tv_stats_general_sizebytes));
        assertEquals("29", AppDriver.text(page, R.id.tv_stats_chars_overall));
        // Letters: 15 in the first line, 6 in the second and é, so 22. The 5 spaces of TEXT plus
        // the added one give 6 whitespaces, and the newline is the 1 control sign.
        assertEquals("22", AppDriver.text(page, R.id.tv_stats_chars_letters));
        assertEquals("0", AppDriver.text(page, R.id.tv_stats_chars_numbers));
        assertEquals("0", AppDriver.text(page, R.id.tv_stats_chars_specialsigns));
        assertEquals("6", AppDriver.text(page, R.id.tv_stats_chars_whitespaces));
        assertEquals("1", AppDriver.text(page, R.id.tv_stats_chars_controlsigns));
        // The distinct chars are t, h, e, c, a, n, d, space, newline and é, which makes 10.
        assertEquals("10", AppDriver.text(page, R.id.tv_stats_chars_unique));
        assertEquals("8", AppDriver.text(page, R.id.tv_stats_words_overall));
        // The 22 letters over 8 words give 2.75. The unique words are the, cat, and, hat, end and
        // é, which makes 6.
        assertEquals("2.75", AppDriver.text(page, R.id.tv_stats_words_averagechars));
        assertEquals("6", AppDriver.text(page, R.id.tv_stats_words_unique));
    }
}
