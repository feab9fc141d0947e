package de.lanrivan.wordcounter.ui.frequency;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one LiveData string that is given a fixed value when created; getText exposes it
 * read-only.
 */
public class FrequencyViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public FrequencyViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
