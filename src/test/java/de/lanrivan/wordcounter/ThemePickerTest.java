package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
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
        assertEquals(8, list.getAdapter().getItemCount());
        int selectable = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.theme_radiobutton).isEnabled()) {
                selectable++;
            }
        }
        assertEquals(8, list.getChildCount());
        assertEquals(3, selectable);
        assertEquals("Shades of blue", AppDriver.text(list.getChildAt(3), R.id.theme_name));
        assertEquals("coming soon", AppDriver.text(list.getChildAt(3), R.id.theme_price));
        assertEquals("free", AppDriver.text(list.getChildAt(2), R.id.theme_price));

        // a theme that is not free cannot be chosen
        list.getChildAt(3).findViewById(R.id.layout_theme_item).performClick();
        AppDriver.idle();
        assertEquals(0, dialog.adapter.selectedTheme);

        list.getChildAt(2).findViewById(R.id.layout_theme_item).performClick();
        AppDriver.idle();
        assertTrue(((RadioButton) list.getChildAt(2).findViewById(R.id.theme_radiobutton)).isChecked());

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
        assertEquals(2, m.prefMan.getPrefTheme());
        Intent restart = shadowOf(m).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(m.isFinishing());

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
        RecyclerView list = dialog.findViewById(R.id.recyclerview_themepicker);
        list.getChildAt(1).findViewById(R.id.layout_theme_item).performClick();
        dialog.findViewById(R.id.btn_themepicker_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, m.prefMan.getPrefTheme());
        assertEquals(null, shadowOf(m).getNextStartedActivity());
    }
}
