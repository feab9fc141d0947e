/*
 * Asks the user for a store rating. startup counts app starts in preferences and, while the rating
 * prompt is still enabled, opens a three-button dialog on every fifth start. Rate opens the app's
 * store page and disables future prompts, don't show again only disables them, and later just
 * closes the dialog so a later fifth start asks again. startInappReview runs the Play in-app
 * review flow instead, requesting review info first and launching the flow only when that request
 * succeeds, with toasts reporting the outcome.
 */
package de.lanrivan.wordcounter.managers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;

public class RatingManager
{
    public MainActivity m;

    //for Inapp-rating
    private ReviewManager reviewManager;
    /**
     * Set only after a successful review request; it stays null otherwise.
     */
    private ReviewInfo reviewInfo = null;

    public RatingManager(final MainActivity m)
    {
        this.m = m;
    }

    //is called once, if activity has been started - to check, if cond. for showing rating dialog accomplished
    public void startup()
    {
        // The counter rises on every start, even while prompts are disabled.
        m.prefMan.setRatingsStartups(m.prefMan.getRatingsStartups() + 1);

        if(m.prefMan.getRatingsShowDialog())
        {
            Log.d("RatingManager", "Startup " + m.prefMan.getRatingsStartups());

            // With the stored count starting at 0, the dialog appears on starts 5, 10, 15 and so
            // on.
            if(m.prefMan.getRatingsStartups() % 5 == 0) //cond. for showing rating dialog
            {
                showDialogRate();
            }
        }
    }

    public void showDialogRate()
{
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m, R.style.RoundedAlertDialog);
    View dialogLayout = m.getLayoutInflater().inflate(R.layout.dialog_askforrating, null);
    alertDialogBuilder.setView(dialogLayout);

    final AlertDialog dialog = alertDialogBuilder.create();

    dialogLayout.findViewById(R.id.button_rate).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // The prompt flag is cleared even when no store app can take the intent.
            startReviewInPlayStoreApp();

            m.prefMan.setRatingsShowDialog(false);
            dialog.dismiss();
        }
    });

    dialogLayout.findViewById(R.id.button_dontshowagain).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            m.prefMan.setRatingsShowDialog(false);
            dialog.dismiss();
        }
    });

    dialogLayout.findViewById(R.id.button_later).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // Later stores nothing, so the next multiple of five brings the dialog back.
            dialog.dismiss();
        }
    });

    dialog.show();
}

    public void startReviewInPlayStoreApp()
    {
        // The market scheme needs a store app to handle it; without one the click does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.lanrivan.wordcounter"));
        try {
            m.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: nothing to open
        }
    }

    public void startInappReview()
    {
        // A new ReviewManager is made on every call and kept in the field for use inside the
        // completion callback.
        reviewManager = ReviewManagerFactory.create(m);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task)
            {
                // The complete listener also runs when the request fails; this check leaves that
                // case to the failure listener below.
                if(task.isSuccessful())
                {
                    reviewInfo = task.getResult();
                    // launchReviewFlow needs the ReviewInfo from this very request, so it can only
                    // run inside this callback.
                    Task<Void> flow = reviewManager.launchReviewFlow(m, reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e)
                        {
                            Toast.makeText(m, "Rating Failed", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task)
                        {
                            // Also called after a failure, which the failure listener reports.
                            if(task.isSuccessful())
                            {
                                Toast.makeText(m, "Review Completed, Thank You!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e)
            {
                Toast.makeText(m, "In-App Request Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callbackDialogRate()
    {

    }
}
