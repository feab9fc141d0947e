/*
 * Shows a small non-focusable window over other apps, anchored to the top end corner, and keeps
 * its two text views filled with the word and char counts of the clipboard's first item.
 * toggleOverlay(true) first checks the draw-over-apps permission on Android M and later; without
 * it, the call opens the system page for that permission and returns. With the permission,
 * showWidget adds the window, registers the clip listener and counts once. toggleOverlay(false)
 * unregisters the listener and removes the window. A non-null widget marks the shown state, so
 * repeating a toggle in the same direction does nothing.
 */
package de.lanrivan.wordcounter.overlay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.engine.MainEngine;
import de.lanrivan.wordcounter.managers.OptionsManager;
import de.lanrivan.wordcounter.objects.ResultDataSet;

/**
 * The floating widget: a small window over other apps that shows the word and char counts of the
 * text on the clipboard, updated whenever the clipboard changes.
 */
public class OverlayManager
{
    public MainActivity m;

    private View widget;
    private ClipboardManager clipboardManager;
    private WindowManager windowManager;

    /**
     * One final listener instance is kept so that removePrimaryClipChangedListener gets the same
     * object that showWidget added; passing a fresh instance would leave the first one registered.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged()
        {
            updateCounts();
        }
    };

    public OverlayManager(MainActivity m)
    {
        this.m = m;
        Context app = m.getApplicationContext();
        clipboardManager = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    }

    public void toggleOverlay(boolean on)
    {
        // The null check stops a second on-call from adding a second window, and the off branch
        // likewise does nothing when no widget is shown.
        if (on && widget == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(m)) {
                // Drawing over other apps has to be allowed by the user first.
                m.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + m.getPackageName())));
                // Nothing is shown on this call; the widget can appear only on a later
                // toggleOverlay(true) once the permission is granted.
                return;
            }
            showWidget();
        } else if (!on && widget != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
            windowManager.removeView(widget);
            widget = null;
        }
    }

    private void showWidget()
    {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath, and WRAP_CONTENT sizes the
        // window to the inflated layout.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;

        widget = View.inflate(m.getApplicationContext(), R.layout.layout_floatwidget, null);
        windowManager.addView(widget, params);
        // The listener is registered only after addView, because updateCounts writes into the
        // widget. The direct call fills the counts before any clipboard change arrives.
        clipboardManager.addPrimaryClipChangedListener(clipListener);
        updateCounts();
    }

    private void updateCounts()
    {
        ClipData clip = clipboardManager.getPrimaryClip();
        // An empty clipboard, or a clip with no items, is counted as the empty string rather than
        // skipped, so the views still show a result.
        String text = "";
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a non-text item into text, so a copied link or intent is
            // counted by its text form.
            text = clip.getItemAt(0).coerceToText(m).toString();
        }

        // The options are read again on every clipboard change, so a changed count setting takes
        // effect at the next copy.
        ResultDataSet result = MainEngine.liteProcessPipe(text, OptionsManager.getOptions(m.prefMan));
        ((TextView) widget.findViewById(R.id.tv_floatwidget_words)).setText(m.getString(R.string.floatwidget_words, result.getWordsOverall()));
        ((TextView) widget.findViewById(R.id.tv_floatwidget_chars)).setText(m.getString(R.string.floatwidget_chars, result.getCountCharResults().getOverallWithCountOptions()));
    }
}
