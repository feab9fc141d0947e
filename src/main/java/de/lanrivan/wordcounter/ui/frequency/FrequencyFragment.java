/*
 * Shows character or word frequencies from the engine's result in a list, with a two-part switch
 * choosing which set is shown. onCreateView builds the views and the adapter, restores the
 * remembered switch state and shows the no-text placeholder. loadDataFromEngine then gives both
 * datasets to the adapter and hides the placeholder only if the input had characters. toggleSwitch
 * restyles both halves of the switch and tells the adapter which dataset to show, so the adapter's
 * active type always matches selectedFreqSwitch.
 */
package de.lanrivan.wordcounter.ui.frequency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.objects.CarChar;
import de.lanrivan.wordcounter.objects.EnumType;

import java.util.ArrayList;

public class FrequencyFragment extends Fragment {
    private FrequencyViewModel frequencyViewModel;

    public MainActivity m;

    /**
     * Remembered selection; it starts as WORDS and is applied again in onCreateView.
     */
    public EnumType selectedFreqSwitch = EnumType.WORDS;
    private LinearLayout layFreqSwitchChars;
    private LinearLayout layFreqSwitchWords;
    private TextView btnFreqSwitchChars;
    private TextView btnFreqSwitchWords;

    /**
     * Placeholder shown when there is no input; tapping it sends the user back to the input page.
     */
    private LinearLayout layNoText;

    private RecyclerView recyclerviewFreq;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerAdapterFrequency adapterFreq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frequencyViewModel = ViewModelProviders.of(this).get(FrequencyViewModel.class);
        View root = inflater.inflate(R.layout.fragment_frequency, container, false);

        m = (MainActivity) getActivity();

        layFreqSwitchChars = root.findViewById(R.id.lay_freqswitch_chars);
        layFreqSwitchWords = root.findViewById(R.id.lay_freqswitch_words);
        btnFreqSwitchChars = root.findViewById(R.id.tv_freqswitch_chars);
        btnFreqSwitchWords = root.findViewById(R.id.tv_freqswitch_words);

        layNoText = root.findViewById(R.id.lay_freq_notext);
        layNoText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.returnToInputPage();
            }
        });

        layFreqSwitchChars.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSwitch(EnumType.CHARS);
            }
        });
        layFreqSwitchWords.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSwitch(EnumType.WORDS);
            }
        });

        recyclerviewFreq = root.findViewById(R.id.recyclerview_frequency);
        //Use LinearLayoutManager for recyclerviewFreq.
        layoutManager = new LinearLayoutManager(m);
        recyclerviewFreq.setLayoutManager(layoutManager);

        adapterFreq = new RecyclerAdapterFrequency(m);
        recyclerviewFreq.setAdapter(adapterFreq);

        // Must run after the adapter is created: it sets the adapter's active dataset, which the
        // adapter needs before the RecyclerView asks for item counts.
        toggleSwitch(selectedFreqSwitch);

        // The placeholder stays visible until loadDataFromEngine finds input.
        toggleNoText(true);

        return root;
    }

    /**
     * Needs onCreateView to have run, because adapterFreq and layNoText are created there. Both
     * datasets are loaded every time, so flipping the switch later needs no reload.
     */
    public void loadDataFromEngine() {
        //Load Chars into adapter.
        adapterFreq.setDatasetChars(m.engine.result.getArrSortedCardinalityChar(), m.engine.result.getHighestCardinalityChar());
        //Load Words into adapter.
        adapterFreq.setDataSetWords(m.engine.result.getArrSortedCardinalityWord(), m.engine.result.getHighestCardinalityWord());
        //Update view.
        adapterFreq.notifyDataSetChanged();

        //Check if there was any input.
        if(m.engine.result.getCountCharResults().getOverall() <= 0) {
            // Example: empty input gives an overall char count of 0, so the placeholder covers the
            // empty list.
            toggleNoText(true);
        }else{
            toggleNoText(false);
        }
    }

    public void setDatasetToAdapter(ArrayList<CarChar> array, int highestCardinality) {
    }

    public void toggleNoText(boolean toggle_visible) {
        if(toggle_visible) {
            layNoText.setVisibility(View.VISIBLE);
        }else{
            layNoText.setVisibility(View.GONE);
        }
    }

    /**
     * The selected half gets the filled background and white text; the other gets the outline
     * background and the theme's primary colour. Enum values other than CHARS and WORDS change no
     * styling but are still stored and passed on.
     */
    public void toggleSwitch(EnumType setting) {
        switch (setting) {
            case CHARS:
                //Chars part.
                layFreqSwitchChars.setBackground(ContextCompat.getDrawable(m, R.drawable.shape_outline_roundrect_left_selected));
                btnFreqSwitchChars.setTextColor(ContextCompat.getColor(m, R.color.colorWhite));
                //Words part.
                layFreqSwitchWords.setBackground(ContextCompat.getDrawable(m, R.drawable.shape_outline_roundrect_right_unselected));
                btnFreqSwitchWords.setTextColor(m.themeMan.getPrimary());

                break;
            case WORDS:
                //Chars part.
                layFreqSwitchChars.setBackground(ContextCompat.getDrawable(m, R.drawable.shape_outline_roundrect_left_unselected));
                btnFreqSwitchChars.setTextColor(m.themeMan.getPrimary());
                //Words part.
                layFreqSwitchWords.setBackground(ContextCompat.getDrawable(m, R.drawable.shape_outline_roundrect_right_selected));
                btnFreqSwitchWords.setTextColor(ContextCompat.getColor(m, R.color.colorWhite));

                break;
        }
        this.selectedFreqSwitch = setting;
        // The guard lets toggleSwitch run before the adapter exists; the selection is still stored
        // and applied later.
        if(adapterFreq != null) {
            adapterFreq.toggleDataSet(setting);
        }
    }
}
