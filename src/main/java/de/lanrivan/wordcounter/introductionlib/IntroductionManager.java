/*
 * Drives a step-by-step introduction overlay over the main activity. initIntroduction waits for a
 * global layout pass so the input, frequency and statistics views have real positions and sizes.
 * prepareIntroduction then turns each found view into an IntroductionElement, attaches texts and
 * fragments, builds the overlay, and either starts the tour or resumes normal startup based on a
 * stored flag. startIntroduction shows the mask and UI and wires the OK button. That button
 * advances currentElementID through arrElements and, past the last step, hides everything, stores
 * completion and calls continueStart.
 */
package de.lanrivan.wordcounter.introductionlib;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

import java.util.ArrayList;

public class IntroductionManager
{
    public MainActivity m;

    /**
     * Index into arrElements of the step on screen; startIntroduction resets it to 0 and each OK
     * click advances it.
     */
    private int currentElementID = 0;

    /**
     * Replaced with a fresh list on every prepareIntroduction call, so steps never accumulate
     * across calls.
     */
    public ArrayList<IntroductionElement> arrElements = new ArrayList<>();

    //UI-vars
    private LinearLayout layMask;
    private LinearLayout layUI;
    private ImageView ivMask;

    private TextView tvHeader;
    private TextView tvContent;
    private Button btnOK;

    public IntroductionLibrary lib;

    public IntroductionManager(MainActivity m)
    {
        this.m = m;

        initUI();
    }

    /**
     * Looks up the overlay views from the activity once; the activity's layout must already be set
     * when the constructor runs, or these fields stay null.
     */
    private void initUI()
    {
        layMask = m.findViewById(R.id.lay_introduction_mask);
        layUI = m.findViewById(R.id.lay_introduction_ui);
        ivMask = m.findViewById(R.id.iv_introduction_mask);
        tvHeader = m.findViewById(R.id.tv_introduction_header);
        tvContent = m.findViewById(R.id.tv_introduction_content);
        btnOK = m.findViewById(R.id.btn_introduction_ok);
    }

    public void initIntroduction()
    {
        // The listener is handed to prepareIntroduction so it can unregister itself once the view
        // bounds have been read.
        final ViewTreeObserver viewTreeObserver = m.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //only get the layout size for the first time, since we could only do it once
                prepareIntroduction(viewTreeObserver, this);
            }
        });
    }

    public void prepareIntroduction(ViewTreeObserver vto, ViewTreeObserver.OnGlobalLayoutListener listener)
    {
        arrElements = new ArrayList<>();

        ArrayList<View> listViews = new ArrayList<>();
        // Adding order fixes step order, and the get(0), get(1) and get(2) calls below require all
        // three views to be found; a missing view shifts the indices and the last get throws
        // IndexOutOfBoundsException.
        listViews.add(m.findViewById(R.id.frag_input));
        listViews.add(m.findViewById(R.id.frag_frequency));
        listViews.add(m.findViewById(R.id.frag_statistics));

        for(View view : listViews)
        {
            if(view != null)
            {
                int[] location = new int[2];
                // getLocationInWindow fills the array with x then y, so location[0] and
                // location[1] become the step's top-left corner.
                view.getLocationInWindow(location);
                Vector2 pos = new Vector2(location[0], location[1]);
                Vector2 size = new Vector2(view.getWidth(), view.getHeight());

                // Unregistering here keeps later layout passes from rebuilding the steps and the
                // overlay.
                vto.removeGlobalOnLayoutListener(listener);

                IntroductionElement er = new IntroductionElement();
                er.setPosition(pos);
                er.setSize(size);
                er.setTextButtonOk(m.getResources().getString(R.string.intro_button_ok));

                arrElements.add(er);
            }
        }

        arrElements.get(0).setTextHeader(m.getResources().getString(R.string.intro_input_header));
        arrElements.get(0).setTextContent(m.getResources().getString(R.string.intro_input_content));

        arrElements.get(1).setTextHeader(m.getResources().getString(R.string.intro_freq_header));
        arrElements.get(1).setTextContent(m.getResources().getString(R.string.intro_freq_content));

        arrElements.get(2).setTextHeader(m.getResources().getString(R.string.intro_stats_header));
        arrElements.get(2).setTextContent(m.getResources().getString(R.string.intro_stats_content));

        arrElements.get(0).setFragment(m.fragmentInput);
        arrElements.get(1).setFragment(m.fragmentFrequency);
        arrElements.get(2).setFragment(m.fragmentStatistics);

        //init the IntroductionLibrary
        lib = new IntroductionLibrary(m);
        // The overlay must exist before startIntroduction, because loadIntroductionElement calls
        // lib.createOverlay for every step.
        lib.initOverlay(layMask, layMask, ivMask);

        // Both branches end in continueStart: directly here, or later from the OK handler after
        // the last step.
        if(m.prefMan.getIntroductionFinished() == false)
        {
            //if introduction not yet done, do it now
            startIntroduction();
        }
        else
        {
            //continue with normal application start
            m.continueStart();
        }
    }

    //starts introduction
    public void startIntroduction()
    {
        // Needs prepareIntroduction to have run first, since this reads arrElements and
        // loadIntroductionElement uses lib.
        layMask.setVisibility(View.VISIBLE);
        layUI.setVisibility(View.VISIBLE);

        m.closeKeyboard();
        m.returnToInputPage();

        // Context menu clicks stay off for the whole tour; only the final OK click turns them back
        // on.
        m.contextMenuClicksEnabled = false;

        //add fade in to layMasks
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.setDuration(300);

        // With shareInterpolator false the set keeps the fade's own linear interpolator; the mask
        // fades from transparent to opaque over 300 ms.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        layMask.setAnimation(animation);

        currentElementID = 0;

        // Each click increments first and then compares: with three steps the index goes 0 to 1 to
        // 2, and the third click makes it 3, which ends the tour.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                currentElementID++;

                if(currentElementID >= arrElements.size())
                {
                    // INVISIBLE hides the layouts but keeps their space in the layout, unlike
                    // GONE.
                    layMask.setVisibility(View.INVISIBLE);
                    layUI.setVisibility(View.INVISIBLE);
                    m.changeFragment(m.fragmentInput);

                    m.contextMenuClicksEnabled = true;
                    m.prefMan.setIntroductionFinished(true);
                    m.continueStart();
                }
                else
                {
                    IntroductionElement er = arrElements.get(currentElementID);
                    loadIntroductionElement(er);
                }
            }
        });

        //Load first element
        IntroductionElement er = arrElements.get(0);
        loadIntroductionElement(er);
    }

    /**
     * Switches the fragment first, then redraws the overlay and texts. The OK label comes from the
     * element.
     */
    private void loadIntroductionElement(IntroductionElement er)
    {
        // A step without a fragment keeps whichever fragment is already showing.
        if(er.getFragment() != null)
            m.changeFragment(er.getFragment());

        lib.createOverlay(er);

        tvHeader.setText(er.getTextHeader());
        tvContent.setText(er.getTextContent());
        btnOK.setText(er.getTextButtonOk());
    }
}
