/*
 * Makes a paste into this text field drop styling. On Android M and later, the paste menu action
 * is swapped for the platform's paste-as-plain-text action. On older versions, the clipboard
 * itself is first rewritten to plain text and then the normal paste runs on that rewritten
 * content.
 */
package de.lanrivan.wordcounter.objects;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextInput extends AppCompatEditText {

    public EditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // paste always as plain text, without styles
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                id = android.R.id.pasteAsPlainText;
            } else {
                onInterceptClipDataToPlainText();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    // replaces the clipboard content with its plain text version
    private void onInterceptClipDataToPlainText() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // With an empty clipboard there is nothing to rewrite, and the paste proceeds unchanged.
        if (clip == null)
            return;

        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            // coerceToText can also turn URI or intent items into text. A Spanned result is then
            // flattened with toString so that its spans are dropped.
            CharSequence text = item.coerceToText(getContext());
            if (text instanceof Spanned) {
                text = text.toString();
            }
            if (text != null) {
                ClipBoards.copyToClipBoard(getContext(), text);
            }
        }
    }
}
