/*
 * Shows text statistics by copying values from the host activity's engine result into text views.
 * onCreateView inflates the layout, stores the host MainActivity in m and looks up every view once
 * through initUI. loadDataFromEngine can then be called to refresh the views; calling it before
 * onCreateView leaves m and the views null.
 */
package de.lanrivan.wordcounter.ui.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import de.lanrivan.wordcounter.EnumHelper;
import de.lanrivan.wordcounter.Helper;
import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.engine.NameHumanizer;
import de.lanrivan.wordcounter.ui.frequency.FrequencyViewModel;

public class StatisticsFragment extends Fragment {

    /**
     * Host activity, set in onCreateView; loadDataFromEngine reads prefMan and engine.result
     * through it.
     */
    public MainActivity m;
    private FrequencyViewModel frequencyViewModel;
    private View rootView;


    private TextView tvGeneralSizeBytes;

    private TextView tvCharsOverall;
    private TextView tvCharsLetters;
    private TextView tvCharsNumbers;
    private TextView tvCharsSpecialsigns;
    private TextView tvCharsWhitespaces;
    private TextView tvCharsControlsigns;
    private TextView tvCharsUnique;

    private TextView tvWordsOverall;
    private TextView tvWordsAverageChars;
    private TextView tvWordsUnique;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        frequencyViewModel =
                ViewModelProviders.of(this).get(FrequencyViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_statistics, container, false);

        this.m = (MainActivity) getActivity();


        // Runs after inflation because every lookup in initUI searches the new rootView.
        initUI();

        return rootView;
    }

    /**
     * Init the UI elements
     */
    private void initUI() {
        // Each view reference is kept in a field so that refreshing the values needs no repeated
        // lookups.
        tvGeneralSizeBytes = rootView.findViewById(R.id.tv_stats_general_sizebytes);

        tvCharsOverall = rootView.findViewById(R.id.tv_stats_chars_overall);
        tvCharsLetters = rootView.findViewById(R.id.tv_stats_chars_letters);
        tvCharsNumbers = rootView.findViewById(R.id.tv_stats_chars_numbers);
        tvCharsSpecialsigns = rootView.findViewById(R.id.tv_stats_chars_specialsigns);
        tvCharsWhitespaces = rootView.findViewById(R.id.tv_stats_chars_whitespaces);
        tvCharsControlsigns = rootView.findViewById(R.id.tv_stats_chars_controlsigns);
        tvCharsUnique = rootView.findViewById(R.id.tv_stats_chars_unique);

        tvWordsOverall = rootView.findViewById(R.id.tv_stats_words_overall);
        tvWordsAverageChars = rootView.findViewById(R.id.tv_stats_words_averagechars);
        tvWordsUnique = rootView.findViewById(R.id.tv_stats_words_unique);
    }


    /**
     * Refreshes all data fields
     */
    public void loadDataFromEngine() {

        // General:
        tvGeneralSizeBytes.setText(" (" + NameHumanizer.getNameFromTextFormat(EnumHelper.convertNumberToEnumTextFormat(this.m.prefMan.getPrefTextformat())) + ")   " + m.engine.result.getSizeBytes() + " B");

        // Chars:
        tvCharsOverall.setText("" + m.engine.result.getCountCharResults().getOverall());
        // Each count is concatenated onto "" so that setText gets a string; setText with an int
        // would treat the number as a resource id.
        tvCharsLetters.setText("" + m.engine.result.getCountCharResults().getLetters());
        tvCharsNumbers.setText("" + m.engine.result.getCountCharResults().getNumbers());
        tvCharsSpecialsigns.setText("" + m.engine.result.getCountCharResults().getSpecialsigns());
        tvCharsWhitespaces.setText("" + m.engine.result.getCountCharResults().getWhitespaces());
        tvCharsControlsigns.setText("" + m.engine.result.getCountCharResults().getControlsigns());
        tvCharsUnique.setText("" + m.engine.result.getCharsUnique());

        // Words:
        tvWordsOverall.setText("" + m.engine.result.getWordsOverall());
        // The average word length goes through Helper.roundNumbers with argument 2 instead of
        // plain concatenation like the counts.
        tvWordsAverageChars.setText(Helper.roundNumbers(m.engine.result.getWordsAverageCharLength(), 2));
        tvWordsUnique.setText("" + m.engine.result.getWordsUnique());
    }
}
