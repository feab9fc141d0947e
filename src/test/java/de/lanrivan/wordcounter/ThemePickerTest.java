/*
 * Drives the settings screen's theme picker dialog through a launched MainActivity inside
 * Robolectric. It checks which rows can be chosen, that choosing a free theme stores it and
 * restarts the app in that theme, and that cancel changes nothing. The OK button ends the process,
 * so ExitTrap turns that exit into an exception the test can catch; it is installed only around
 * that one click, and the earlier manager is put back in finally. The row helper creates and binds
 * view holders by hand, so row state is read without the list laying itself out.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lanrivan.droidenbase.themepicker.RecyclerAdapterThemePicker;
import de.lanrivan.droidenbase.themepicker.ThemePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ThemePickerTest {

    /** ThemeManager.triggerRebirth ends the process; this keeps the test's JVM alive. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Allows every other permission check, so that having this manager installed does not
         * block ordinary calls, including the later setSecurityManager call that restores the
         * earlier manager.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // The message carries the exit status, so the test can assert that the restart exits
            // with 0.
            throw new SecurityException("exit " + status);
        }
    }

    /** The theme list's row for a position, bound as the list binds it. */
    private static RecyclerAdapterThemePicker.ViewHolder row(ThemePickerDialog dialog, RecyclerView list, int position) {
        // Each call builds a new holder. A click and the checks that follow it must therefore use
        // the same holder, which is why the navy row is kept in a variable.
        RecyclerAdapterThemePicker.ViewHolder holder = dialog.adapter.createViewHolder(list, 0);
        dialog.adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void choosingAFreeThemeStoresItAndRestartsInIt() {
        MainActivity m = AppDriver.startAfterIntroduction();
        shadowOf(m).clickMenuItem(R.id.menu_settings);
        assertEquals("Default", m.fragmentSettings.prefTheme.getSummary().toString());
        m.fragmentSettings.prefTheme.performClick();
        AppDriver.idle();

        ThemePickerDialog dialog = (ThemePickerDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerview_themepicker);
        assertEquals(8, dialog.adapter.getItemCount());
        int selectable = 0;
        for (int i = 0; i < 8; i++) {
            if (row(dialog, list, i).radiobutton.isEnabled()) {
                selectable++;
            }
        }
        // Of the 8 themes, only 3 have an enabled radio button; the rest, such as row 3 priced
        // "coming soon", cannot be picked.
        assertEquals(3, selectable);
        assertEquals("Shades of blue", row(dialog, list, 3).tvName.getText().toString());
        assertEquals("coming soon", row(dialog, list, 3).tvPrice.getText().toString());
        assertEquals("free", row(dialog, list, 2).tvPrice.getText().toString());

        // a theme that is not free cannot be chosen
        row(dialog, list, 3).linearLayout.performClick();
        // The selection stays at index 0, the theme whose summary read "Default" before the dialog
        // opened.
        assertEquals(0, dialog.adapter.selectedTheme);

        RecyclerAdapterThemePicker.ViewHolder navy = row(dialog, list, 2);
        navy.linearLayout.performClick();
        assertTrue(navy.radiobutton.isChecked());
        assertEquals(2, dialog.adapter.selectedTheme);

        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            dialog.findViewById(R.id.btn_themepicker_ok).performClick();
            fail("the app did not restart");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The preference is written before the process exit is attempted, so it holds even though
        // the click ended in the trapped exit.
        assertEquals(2, m.prefMan.getPrefTheme());
        Intent restart = shadowOf(m).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(m.isFinishing());

        // A new activity in the same Robolectric app reads the stored preference, so it comes up
        // in Navy's colours.
        MainActivity reborn = AppDriver.start();
        assertEquals(ContextCompat.getColor(reborn, R.color.colorNavyPrimary), reborn.themeMan.getPrimary());
        assertEquals("Navy", reborn.themeMan.provider.getSelectedTheme().getName());
    }

    @Test
    public void cancelKeepsTheTheme() {
        MainActivity m = AppDriver.startAfterIntroduction();
        shadowOf(m).clickMenuItem(R.id.menu_settings);
        m.fragmentSettings.prefTheme.performClick();
        AppDriver.idle();
        ThemePickerDialog dialog = (ThemePickerDialog) ShadowDialog.getLatestDialog();
        // Row 1 is selected but not confirmed, so cancel must drop this choice: the stored theme
        // stays 0 and no restart intent is queued.
        row(dialog, dialog.findViewById(R.id.recyclerview_themepicker), 1).linearLayout.performClick();
        dialog.findViewById(R.id.btn_themepicker_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, m.prefMan.getPrefTheme());
        assertEquals(null, shadowOf(m).getNextStartedActivity());
    }
}
