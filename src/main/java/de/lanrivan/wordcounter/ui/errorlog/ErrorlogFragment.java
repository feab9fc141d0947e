/*
 * Shows the stored error log in a text view and lets the user copy it to the clipboard or clear
 * it. The view is built in onCreateView, which wires the two buttons in initUI and then calls
 * loadLog. Reading the log depends on the initialized flag, so loadLog may be called from outside
 * before the view exists. openPage and closePage only switch the action bar's up button, and
 * closePage can also ask the activity to remove this page.
 */
package de.lanrivan.wordcounter.ui.errorlog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

public class ErrorlogFragment extends Fragment {
    /**
     * Host activity, passed in the constructor and set again in onCreateView, as a page that the
     * fragment manager builds has none; gives access to prefMan, errorMan, system services
     * and the action bar.
     */
    public MainActivity m;

    private TextView tvLog;
    private LinearLayout layCopy;
    private LinearLayout layClear;

    private ClipboardManager clipboardManager;
    private ClipData clipData;

    /**
     * Becomes true only after initUI has looked up tvLog, so loadLog never writes to a null view.
     */
    private boolean initialized = false;
    private View rootView;

    public ErrorlogFragment() {
    }

    public ErrorlogFragment(MainActivity m) {
        this.m = m;
    }

    //Called when the fragment is created.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m = (MainActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_errorlog, container, false);

        initUI();
        // Must be set after initUI and before loadLog, or the first load would be skipped.
        initialized = true;
        loadLog();

        return rootView;
    }

    public void initUI() {
        tvLog = rootView.findViewById(R.id.tv_errorlog_content);

        clipboardManager = (ClipboardManager) m.getSystemService(m.CLIPBOARD_SERVICE);
        layCopy = rootView.findViewById(R.id.lay_errorlog_copy);
        layCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies exactly what is on screen, so with an empty log the no-errors placeholder
                // text is copied.
                String current_note = tvLog.getText().toString();
                clipData = ClipData.newPlainText("text", current_note);
                clipboardManager.setPrimaryClip(clipData);
            }
        });

        layClear = rootView.findViewById(R.id.lay_errorlog_clear);
        layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m.errorMan.clearLog();
                // Reloads so the view shows what prefMan returns after the clear, normally the
                // placeholder.
                loadLog();
            }
        });
    }

    /**
     * Does nothing until onCreateView has run; an empty log string is shown as the no-errors
     * message instead of a blank view.
     */
    public void loadLog() {
        if(initialized) {
            String log = m.prefMan.getErrorLog();
            if(log.equals("")) {
                log = getString(R.string.errorlog_noerrors);
            }
            tvLog.setText(log);
        }
    }

    //Called when the fragment is opened and visible.
    public void openPage() {
        //Show the home back button in the action bar
        if (m.getSupportActionBar() != null) {
            m.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            m.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    //Called when the fragment is closed.
    public void closePage(boolean closeSubFragment) {
        //Hide the home back button in the action bar
        if (m.getSupportActionBar() != null) {
            m.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            m.getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        //Return to page, that is under this fragment.
        if(closeSubFragment) {
            // With closeSubFragment false only the up button is hidden and the page stays.
            m.closeSubFragment(this);
        }
    }
}
