/*
 * Shows one switch that turns the floating overlay widget on and off. The switch starts from the
 * stored preference. Each change is saved first and then passed to the activity's overlay manager,
 * so the stored value and the overlay stay in step.
 */
package de.lanrivan.wordcounter.ui.floatwidget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.ui.frequency.FrequencyViewModel;

public class FloatwidgetFragment extends Fragment{
    private FrequencyViewModel frequencyViewModel;

    public MainActivity m;

    private Switch switchToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frequencyViewModel = ViewModelProviders.of(this).get(FrequencyViewModel.class);
        View root = inflater.inflate(R.layout.fragment_floatwidget, container, false);

        // The host must be a MainActivity, since prefMan and overlayMan are read from it.
        m = (MainActivity) getActivity();

        switchToggle = root.findViewById(R.id.switch_floatwidget_toggle);
        // The stored state is applied before the listener is attached, so restoring it neither
        // writes the preference again nor toggles the overlay.
        switchToggle.setChecked(m.prefMan.getFloatwidgetActive());

        switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("FloatwidgetFragment", "onCheckedChanged");
                //Store setting.
                m.prefMan.setFloatwidgetActive(isChecked);
                //Toggle overlay.
                m.overlayMan.toggleOverlay(isChecked);
            }
        });

        return root;
    }

    public void loadDataFromEngine() {

    }
}
