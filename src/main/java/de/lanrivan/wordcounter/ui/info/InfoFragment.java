/*
 * Inflates the info layout, fills the version text view and keeps the hosting MainActivity so
 * openPage and closePage can toggle the action bar's up arrow. With true, closePage also hands
 * this fragment to the activity's closeSubFragment.
 */
package de.lanrivan.wordcounter.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

public class InfoFragment extends Fragment {

    private TextView tvVersion;
    /**
     * Assigned in onCreateView, so openPage and closePage need the view to have been created
     * first.
     */
    public MainActivity m;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        m = (MainActivity)getActivity();

        // Layout ::
        tvVersion = root.findViewById(R.id.tv_info_version);
        // The localized label comes from the string resource and the fixed literal after it is
        // appended as is, so the shown text changes only when this line is edited.
        tvVersion.setText(getString(R.string.info_version) + " 2.5 (7)");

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
