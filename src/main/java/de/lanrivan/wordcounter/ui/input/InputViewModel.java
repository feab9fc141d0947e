/*
 * Holds LiveData for the input screen: a preset text exposed read-only through getText, and a
 * character-count holder created empty.
 */
package de.lanrivan.wordcounter.ui.input;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InputViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    private MutableLiveData<Integer> numberOfChars;

    public InputViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");

        // Created without setValue, so its value stays null until one is set.
        numberOfChars = new MutableLiveData<>();
    }

    public LiveData<String> getText() {
        return mText;
    }
}
