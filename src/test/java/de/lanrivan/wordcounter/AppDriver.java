package de.lanrivan.wordcounter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.lanrivan.wordcounter.managers.SharedPrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts MainActivity as Android does and waits for the work that it starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Create, start, resume, visible, then window focus; lets the layout and its listeners run. */
    public static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        idle();
        return controller.get();
    }

    /** A start with the walkthrough already done, as on every start after the first. */
    public static MainActivity startAfterIntroduction() {
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setIntroductionFinished(true);
        return start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Types the text into the input page and waits until the engine's result is shown. */
    public static void type(MainActivity m, String text) {
        ((EditText) m.findViewById(R.id.edittext_input)).setText(text);
        awaitEngine(m);
    }

    public static void awaitEngine(MainActivity m) {
        View loading = m.findViewById(R.id.loading_input);
        long end = System.currentTimeMillis() + 10_000;
        do {
            idle();
        } while (loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
