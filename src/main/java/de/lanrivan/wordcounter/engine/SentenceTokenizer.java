package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.EnumSentenceType;
import de.lanrivan.wordcounter.objects.EnumWordType;
import de.lanrivan.wordcounter.objects.TokenChar;
import de.lanrivan.wordcounter.objects.TokenSentence;
import de.lanrivan.wordcounter.objects.TokenWord;

import java.util.ArrayList;

public class SentenceTokenizer {

    /**
     * Same grouping scheme as for paragraphs, one level down. For example, "a b. c" gives
     * [SENTENCE "a b"][SEPERATOR "."][SENTENCE " c"].
     */
    public static ArrayList<TokenSentence> processTokenList(final ArrayList<TokenWord> tlst) {
        final ArrayList<TokenSentence> result = new ArrayList<>();

        TokenSentence curTokenSentence = new TokenSentence();
        TokenWord curTokenWord;
        boolean lastWordWasSep = true;
        //process token-word-list - group the words into token-sentences
        for (int i_w = 0; i_w < tlst.size(); i_w++) {
            curTokenWord = tlst.get(i_w);
            if (isSeperator(curTokenWord)) {
                // Flushes the running sentence so the '.' becomes a separate one-word sentence.
                if (!curTokenSentence.isEmpty()) {
                    // add the finished sentence to the result
                    result.add(curTokenSentence);
                    curTokenSentence = new TokenSentence();
                }
                // if current-token is an seperator -> add seperator as sentence and create new sentence
                curTokenSentence.addTokenToSentence(curTokenWord);
                curTokenSentence.setType(EnumSentenceType.SEPERATOR);
                // set seperator-state
                lastWordWasSep = true;
            } else {
                // Ends a separator sentence before the first following word. Consecutive
                // non-separators stay in one sentence.
                if (lastWordWasSep && !curTokenSentence.isEmpty()) {
                    // add the finished sentence to the result
                    result.add(curTokenSentence);
                    curTokenSentence = new TokenSentence();
                }
                // if current-token is a word -> add it to the sentence
                curTokenSentence.addTokenToSentence(curTokenWord);
                curTokenSentence.setType(EnumSentenceType.SENTENCE);
                // set seperator-state
                lastWordWasSep = false;
            }
        }

        if (!curTokenSentence.isEmpty()) {
            result.add(curTokenSentence);
        }

        return result;
    }

    /**
     * "..." or "?" are not separators. Only a NOWORD of a single '.' or a single line break ends a
     * sentence; the line break then separates paragraphs in ParagraphTokenizer.
     */
    public static boolean isSeperator(final TokenWord in) {
        // in is a NOWORD and contains only a single '.'-char or a single '\n'-char
        return in.getType() == EnumWordType.NOWORD
                && in.getWordAsTokens().size() == 1
                && (in.getWordAsTokens().get(0).getChar() == '.' || in.getWordAsTokens().get(0).getChar() == '\n');
    }

    /**
     * Separator entries are not counted, so "a. b." gives 2.
     */
    public static int countSentence(final ArrayList<TokenSentence> tsl) {
        int counter = 0;
        for (final TokenSentence tmp_ts : tsl) {
            if (tmp_ts.getType() == EnumSentenceType.SENTENCE) {
                counter++;
            }
        }
        return counter;
    }

}
