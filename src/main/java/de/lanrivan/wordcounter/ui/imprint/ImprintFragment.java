/*
 * Inflates the imprint layout and keeps the hosting MainActivity so openPage and closePage can
 * show or hide the action bar's up arrow while this page is visible. With true, closePage also
 * hands this fragment to the activity's closeSubFragment.
 */
package de.lanrivan.wordcounter.ui.imprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

public class ImprintFragment extends Fragment {

    /**
     * Set in onCreateView from getActivity(), so openPage and closePage rely on onCreateView
     * having run first.
     */
    public MainActivity m;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_imprint, container, false);
        m = (MainActivity)getActivity();
        return root;
    }

    public void openPage(){
        if(m.getSupportActionBar() != null) {
            m.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            m.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Passing false resets only the action bar and does not call closeSubFragment.
     */
    public void closePage(boolean closeFragmentCompletly){
        if(m.getSupportActionBar() != null) {
            m.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            m.getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        if(closeFragmentCompletly) {
            m.closeSubFragment(this);
        }
    }
}
