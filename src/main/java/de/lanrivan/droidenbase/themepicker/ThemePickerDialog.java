/*
 * Dialog that lists the provider's themes vertically and applies the chosen one when OK is
 * pressed. onCreate builds the views and an adapter seeded with the provider's themes and the id
 * of its current selection. After that, the adapter tracks taps in its own selectedTheme field. OK
 * hands that id to the provider's loadTheme, which reports the change to the provider's listener;
 * Cancel closes the dialog without any change.
 */
package de.lanrivan.droidenbase.themepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lanrivan.droidenbase.R;

public class ThemePickerDialog extends Dialog implements View.OnClickListener{
    public Context c;
    public Dialog d;
    public Button buttonOk,buttonCancel;
    public RecyclerView recyclerView;
    public  RecyclerAdapterThemePicker adapter;
    public ThemeProvider provider;
    public SharedPreferences prefSettings;
    public int selectedTheme;
    public ThemePickerSettings themePickerSettings;

    public ThemePickerDialog(Context c , ThemeProvider provider, ThemePickerSettings themePickerSettings) {
        super(c, R.style.DialogSmall);
        this.c = c;
        this.provider = provider;

        this.themePickerSettings=themePickerSettings;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_theme);

        buttonOk = findViewById(R.id.btn_themepicker_ok);
        buttonCancel = findViewById(R.id.btn_themepicker_cancel);

        RecyclerView recyclerView=findViewById(R.id.recyclerview_themepicker);

        buttonOk.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);


        // getSelectedTheme returns null until the provider's initializeThemes has run, so that
        // must happen before the dialog is shown.
        adapter = new RecyclerAdapterThemePicker(provider.getThemes(),provider.getSelectedTheme().getId(),c,themePickerSettings);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(c));

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_themepicker_ok) {
            // The id comes from the adapter, not from this dialog's own selectedTheme field.
            provider.loadTheme(adapter.selectedTheme);
            dismiss();
        } else if (id == R.id.btn_themepicker_cancel) {
            dismiss();
        }
        dismiss();
    }

}
