/*
 * Opens the licenses entry from the settings page and checks that the started intent targets
 * OssLicensesMenuActivity. It then starts that activity with the same intent and checks the listed
 * entries: 40 of them, each ending with the Apache License 2.0 line.
 */
package de.lanrivan.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensesTest {

    @Test
    public void licencesListTheBundledLibraries() {
        MainActivity m = AppDriver.startAfterIntroduction();
        shadowOf(m).clickMenuItem(R.id.menu_settings);
        m.fragmentSettings.prefLicense.performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), intent.getComponent().getClassName());

        OssLicensesMenuActivity licenses = Robolectric.buildActivity(OssLicensesMenuActivity.class, intent).setup().get();
        ViewGroup content = licenses.findViewById(android.R.id.content);
        // The list is the first child of the content view.
        ListView list = (ListView) content.getChildAt(0);
        assertEquals(40, list.getAdapter().getCount());
        // Each entry is the library's coordinate and version, a newline, then the license name.
        assertEquals("androidx.appcompat:appcompat 1.2.0\nApache License 2.0", list.getAdapter().getItem(3));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(list.getAdapter().getItem(i).toString().endsWith("\nApache License 2.0"));
        }
    }
}
