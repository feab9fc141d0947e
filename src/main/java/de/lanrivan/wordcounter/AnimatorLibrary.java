/*
 * Builds unstarted animators that scale a view's width and height together, either to full size or
 * down to nothing, over the given number of milliseconds; callers start them.
 */
package de.lanrivan.wordcounter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimatorLibrary {

    public static ObjectAnimator animScaleUp(View view, int duration) {
        // Only end values are given, so when started the animation runs from the view's current
        // scale, e.g. from 0 back to 1.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f));
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }

    public static ObjectAnimator animScaleDown(View view, int duration) {
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f));
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }
}
