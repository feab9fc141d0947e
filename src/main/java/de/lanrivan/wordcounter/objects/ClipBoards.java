/*
 * Puts text on the system clipboard as one plain-text clip labelled rebase_copy. The new clip
 * replaces whatever clip was there before.
 */
package de.lanrivan.wordcounter.objects;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoards {

    public static void copyToClipBoard(Context ctx, CharSequence text) {
        ClipData clip = ClipData.newPlainText("rebase_copy", text);
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(clip);
    }
}
