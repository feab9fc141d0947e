/*
 * Walks through the first-start introduction. A darkening mask with a cleared rectangle points at
 * the input, frequency and statistics tabs in turn, and each OK click moves to the next tab.
 * NATIVE graphics mode makes Robolectric really draw bitmaps, so getPixel returns the mask's drawn
 * alpha. After the last step the mask and its controls hide, the finished flag and one counted
 * start are stored, and a later start shows no mask until the menu entry restarts the walkthrough
 * at Input.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroductionTest {

    /** The mask is clear over the tab's middle and dark over the page above it. */
    private static void assertMaskClearsTab(MainActivity m, int tabId) {
        View mask = m.findViewById(R.id.lay_introduction_mask);
        // The bitmap is the one set on the mask's image view.
        Bitmap picture = ((BitmapDrawable) ((ImageView) m.findViewById(R.id.iv_introduction_mask)).getDrawable()).getBitmap();
        int[] tab = new int[2];
        int[] origin = new int[2];
        View tabView = m.findViewById(tabId);
        tabView.getLocationInWindow(tab);
        mask.getLocationInWindow(origin);
        // The tab's window position minus the mask's window origin gives mask coordinates, and
        // half the tab's size then points at its middle. For example, a tab at window x 0 and 360
        // wide, with the mask origin at 0, gives x = 180.
        int x = tab[0] - origin[0] + tabView.getWidth() / 2;
        int y = tab[1] - origin[1] + tabView.getHeight() / 2;
        assertEquals(0, Color.alpha(picture.getPixel(x, y)));
        // One tab height above the middle lies outside the cleared rectangle, so its alpha is that
        // of the darkening, above 0.
        assertTrue(Color.alpha(picture.getPixel(x, y - tabView.getHeight())) > 0);
    }

    @Test
    public void firstStartWalksThroughTheThreeTabs() {
        MainActivity m = AppDriver.start();
        View root = m.getWindow().getDecorView();
        View ok = m.findViewById(R.id.btn_introduction_ok);
        assertEquals(View.VISIBLE, m.findViewById(R.id.lay_introduction_mask).getVisibility());
        assertEquals("Input", AppDriver.text(root, R.id.tv_introduction_header));
        assertEquals("OK", AppDriver.text(root, R.id.btn_introduction_ok));
        assertMaskClearsTab(m, R.id.frag_input);

        ok.performClick();
        assertSame(m.fragmentFrequency, m.activeFragment);
        assertEquals("Frequency", AppDriver.text(root, R.id.tv_introduction_header));
        assertMaskClearsTab(m, R.id.frag_frequency);

        ok.performClick();
        assertSame(m.fragmentStatistics, m.activeFragment);
        assertEquals("Statistics", AppDriver.text(root, R.id.tv_introduction_header));

        // The third OK ends the walkthrough on the input page.
        ok.performClick();
        assertEquals(View.INVISIBLE, m.findViewById(R.id.lay_introduction_mask).getVisibility());
        assertEquals(View.INVISIBLE, m.findViewById(R.id.lay_introduction_ui).getVisibility());
        assertSame(m.fragmentInput, m.activeFragment);
        assertTrue(m.prefMan.getIntroductionFinished());
        assertEquals(1, m.prefMan.getRatingsStartups());

        // With the finished flag stored, the next start shows no mask.
        MainActivity second = AppDriver.start();
        assertEquals(View.INVISIBLE, second.findViewById(R.id.lay_introduction_mask).getVisibility());

        shadowOf(second).clickMenuItem(R.id.menu_introduction);
        assertEquals(View.VISIBLE, second.findViewById(R.id.lay_introduction_mask).getVisibility());
        assertEquals("Input", AppDriver.text(second.getWindow().getDecorView(), R.id.tv_introduction_header));
    }
}
