/*
 * Drives the floating widget through MainActivity's toggle switch under Robolectric and inspects
 * the windows added to the window manager. overlayWindows picks out the widget windows by looking
 * for the words text view, so the activity's own window is not counted. One test grants the
 * overlay permission, toggles the widget on and off and checks that its counts follow the
 * clipboard. The other denies the permission and expects the system settings intent and no window.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatwidgetTest {

    /** The windows that show the widget's layout. */
    private static List<View> overlayWindows() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow exposes every view added to the window manager, which the real service does
        // not list.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> widgets = new ArrayList<>();
        for (View window : windows.getViews()) {
            if (window.findViewById(R.id.tv_floatwidget_words) != null) {
                widgets.add(window);
            }
        }
        return widgets;
    }

    private static void clip(String text) {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        // Idling runs the clip-changed listener before the caller asserts on the counts.
        AppDriver.idle();
    }

    @Test
    public void theSwitchShowsTheClipboardCountsOverOtherApps() {
        // With the permission granted beforehand, the first toggle adds the window instead of
        // opening the settings page.
        ShadowSettings.setCanDrawOverlays(true);
        clip("two words");
        MainActivity m = AppDriver.startAfterIntroduction();
        View toggle = m.fragmentFloatwidget.getView().findViewById(R.id.switch_floatwidget_toggle);

        toggle.performClick();
        assertEquals(1, overlayWindows().size());
        View widget = overlayWindows().get(0);
        assertEquals("2 words", AppDriver.text(widget, R.id.tv_floatwidget_words));
        // With default options spaces are not counted, so "two words" gives 8 chars, the letters
        // t, w, o, w, o, r, d and s.
        assertEquals("8 chars", AppDriver.text(widget, R.id.tv_floatwidget_chars));
        assertTrue(m.prefMan.getFloatwidgetActive());

        clip("now three words");
        assertEquals("3 words", AppDriver.text(widget, R.id.tv_floatwidget_words));

        toggle.performClick();
        assertEquals(0, overlayWindows().size());

        // The switch is turned back on and a second activity is started; two widget windows then
        // exist, one for each activity's overlayMan, so both must be switched off to end at zero.
        toggle.performClick();
        MainActivity next = AppDriver.start();
        assertEquals(2, overlayWindows().size());
        next.overlayMan.toggleOverlay(false);
        m.overlayMan.toggleOverlay(false);
        assertEquals(0, overlayWindows().size());
    }

    @Test
    public void withoutPermissionItAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity m = AppDriver.startAfterIntroduction();
        m.fragmentFloatwidget.getView().findViewById(R.id.switch_floatwidget_toggle).performClick();
        Intent ask = shadowOf(m).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The data string is "package:" plus the app's own package name.
        assertEquals("package:de.lanrivan.wordcounter", ask.getDataString());
        assertEquals(0, overlayWindows().size());
    }
}
