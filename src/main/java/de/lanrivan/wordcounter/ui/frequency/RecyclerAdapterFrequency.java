/*
 * Binds frequency rows for either characters or words from the engine's result. Both datasets and
 * their highest counts are kept at once, and datasetActive chooses which one getItemCount and
 * onBindViewHolder use. The setters only replace data, so the caller must call
 * notifyDataSetChanged; toggleDataSet notifies by itself. Each row shows the item, its count
 * followed by "x", and a progress bar scaled to the highest count in the active set.
 */
package de.lanrivan.wordcounter.ui.frequency;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.engine.NameHumanizer;
import de.lanrivan.wordcounter.objects.CarChar;
import de.lanrivan.wordcounter.objects.CarWord;
import de.lanrivan.wordcounter.objects.EnumType;

import java.util.ArrayList;

//The adapter for the frequency recyclerview.
//It inflates each item, that must be displayed with the layout "item_frequency.xml"
//and manipulates a set of views (TextViews, ProgressBar) within that layout. The data for these
//manipulations is set from the result of the engine.
public class RecyclerAdapterFrequency extends RecyclerView.Adapter<RecyclerAdapterFrequency.ViewHolder> {

    /**
     * Log tag used by the row click listener.
     */
    private static final String TAG = "CustomAdapter";

    public MainActivity m;

    /**
     * Start as empty lists so the adapter has valid sizes before any data is set.
     */
    private ArrayList<CarChar> dataSetChars = new ArrayList<>();
    private ArrayList<CarWord> dataSetWords = new ArrayList<>();

    /**
     * Used as the progress bars' maximum; 0 until a dataset is set.
     */
    private int dataSetCharsMaxCardinality = 0;
    private int dataSetWordsMaxCardinality = 0;

    /**
     * Null until toggleDataSet is called, which getItemCount reports as an empty list; both
     * getItemCount and onBindViewHolder switch on it.
     */
    private EnumType datasetActive;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvWord;
        private final TextView tvCardinality;
        private final ProgressBar progressCardinality;

        public ViewHolder(View v) {
            super(v);
            // Define click listener for the ViewHolder's View
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row clicks are only logged with the adapter position.
                    Log.d(TAG, "Element " + getAdapterPosition() + " clicked.");

                }
            });
            tvWord = v.findViewById(R.id.tv_item_freq_word);
            tvCardinality = v.findViewById(R.id.tv_item_freq_cardinality);
            progressCardinality = v.findViewById(R.id.progress_item_freq);
        }

        public TextView getTvWord(){return tvWord;}
        public TextView getTvCardinality() {return tvCardinality;}
        public ProgressBar getProgressCardinality() {return progressCardinality;}
    }

    /**
     * Create the adapter for the given activity.
     *
     */
    public RecyclerAdapterFrequency(MainActivity m) {
        this.m = m;
    }

    /**
     * Keeps the given list itself rather than a copy, and does not refresh the view.
     */
    public void setDatasetChars(ArrayList<CarChar> dataSet, int dataSetMaxCardinality) {
        this.dataSetChars = dataSet;
        this.dataSetCharsMaxCardinality = dataSetMaxCardinality;
    }

    public void setDataSetWords(ArrayList<CarWord> dataSet, int dataSetMaxCardinality) {
        this.dataSetWords = dataSet;
        this.dataSetWordsMaxCardinality = dataSetMaxCardinality;
    }

    public void toggleDataSet(EnumType setting) {
        this.datasetActive = setting;
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager).
    @Override
    public RecyclerAdapterFrequency.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_frequency, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position is valid for the active list only, because getItemCount reports that list's
        // size.
        switch (datasetActive) {
            case CHARS:
                CarChar cc = dataSetChars.get(position);

                // Get element from your dataset at this position and replace the
                // contents of the view with that element.
                viewHolder.getTvWord().setText(NameHumanizer.humanize(cc.getChar(), m));
                viewHolder.getTvCardinality().setText(cc.getCardinality()+"x");

                //Set on the progressbar.
                viewHolder.getProgressCardinality().setMax(dataSetCharsMaxCardinality);
                viewHolder.getProgressCardinality().setProgress(cc.getCardinality());
                break;

            case WORDS:
                CarWord word = dataSetWords.get(position);

                // Adding an empty string converts the word's value into text for setText.
                viewHolder.getTvWord().setText(word.getWord().getWordAsString()+"");
                viewHolder.getTvCardinality().setText(word.getCardinality()+"x");
                viewHolder.getProgressCardinality().setMax(dataSetWordsMaxCardinality);
                viewHolder.getProgressCardinality().setProgress(word.getCardinality());
                break;
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Before toggleDataSet no dataset is active, and the list is empty.
        if (datasetActive == null) {
            return 0;
        }
        switch (datasetActive) {
            case CHARS:
                return this.dataSetChars.size();
            case WORDS:
                return this.dataSetWords.size();
            // Any other enum value shows an empty list.
            default:
                return 0;
        }
    }
}
