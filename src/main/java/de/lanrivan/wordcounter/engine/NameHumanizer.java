/*
 * Maps a character or a text-format value to a label for display: a space or a line break becomes
 * a bracketed resource string read through the given Context, and each format constant becomes its
 * charset name.
 */
package de.lanrivan.wordcounter.engine;

import android.content.Context;

import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.objects.EnumTextFormat;

public class NameHumanizer {

    private static final String PREFIX = "[";
    private static final String SUFFIX = "]";

    public static String humanize(final char in, final Context context) {
        // humanize it with put it in [...]
        switch (in) {
            case ' ': // space-whitespace
                return PREFIX + context.getString(R.string.sign_space) + SUFFIX;
            case '\n': // line-break
                return PREFIX + context.getString(R.string.sign_linebreak) + SUFFIX;
            // Any other char is returned as itself, so the Context is only used for the space and
            // line-break cases.
            default:
                return "" + in;
        }
    }

    /**
     * These names are the same charset strings that ByteCounter encodes with.
     */
    public static String getNameFromTextFormat(final EnumTextFormat in) {
        switch (in) {
            case UTF8:
                return "UTF-8";
            case UTF16:
                return "UTF-16";
            case UTF32:
                return "UTF-32";
            case ISO88591:
                return "ISO-8859-1";
            case CP1252:
                return "CP1252";
            default:
                return "UNKNOWN";
        }
    }

}
