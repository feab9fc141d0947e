// Stand-in for Google's oss-licenses library (play-services-oss-licenses is not served here):
// lists the libraries that the app ships with their licences, one "library|licence" line each
// of the app's raw resource oss_licenses.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.oss_licenses.zzc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Each row shows the library name and its licence text together, and rows ignore taps, unlike the
 * library, whose list shows names only and opens a tapped licence on its own screen.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");

        ArrayList<String> lines = new ArrayList<>();
        for (zzc entry : readLicenses()) {
            lines.add(entry.getLibrary() + "\n" + entry.getLicense());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(list);
    }

    private ArrayList<zzc> readLicenses() {
        ArrayList<zzc> entries = new ArrayList<>();
        int id = getResources().getIdentifier("oss_licenses", "raw", getPackageName());
        try (InputStream in = getResources().openRawResource(id);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\|", 2);
                if (parts.length == 2) {
                    entries.add(new zzc(parts[0].trim(), parts[1].trim()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("oss_licenses cannot be read", e);
        }
        return entries;
    }
}
