/*
 * Renders a word-token list as one tagged string, in list order.
 */
package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.TokenWord;

import java.util.ArrayList;

// wraps each word-token in tags named after its word-type
public class Visualizer {

    public static String visualizeWords(final ArrayList<TokenWord> in) {
        String result = "";

        for (final TokenWord tmp_w : in) {
            // A WORD token reading Hi adds <W-WORD>Hi</W-WORD>; an empty list gives an empty
            // string.
            result += "<W-" + tmp_w.getType().name() + ">" + tmp_w.getWordAsString() + "</W-" + tmp_w.getType().name() + ">";
        }

        return result;
    }

}
