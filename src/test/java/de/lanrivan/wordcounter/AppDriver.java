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
import java.util.function.BooleanSupplier;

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
        // On a device more layout passes follow the focus (input method, insets); under
        // Robolectric none comes unless one is asked for.
        controller.get().getWindow().getDecorView().requestLayout();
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

    /** The input page's spinner shows from the start of a count until its result is shown. */
    public static void awaitEngine(MainActivity m) {
        View loading = m.findViewById(R.id.loading_input);
        waitFor(() -> loading.getVisibility() != View.VISIBLE);
    }

    /** The engine counts on a background thread and posts its result to the main looper. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
