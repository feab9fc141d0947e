package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.objects.EnumCharType;
import de.lanrivan.wordcounter.objects.EnumWordType;
import de.lanrivan.wordcounter.objects.TokenChar;
import de.lanrivan.wordcounter.objects.TokenWord;

import java.util.ArrayList;

public class WordTokenizer {

    private static final String DEBUG_CLASSNAME = "WordTokenizer";

    // reference to the main-activity
    public MainActivity m;

    public WordTokenizer(final MainActivity _act) {
        m = _act;
    }

    // tokenize words - takes the CharTokenList and groups the chars into a list of words (each token represents a word)
    public static ArrayList<TokenWord> processTokenList(final ArrayList<TokenChar> tlst) {
        final ArrayList<TokenWord> result = new ArrayList<>();

        TokenWord wrdtoken_cur = new TokenWord();
        TokenChar curToken;
        // True means the previous char closed a NOWORD, so the next word char must start a new
        // token. The initial true is harmless because the token is still empty.
        boolean lastCharWasLetterOrNumberOrSCWord = true;
        //process token-char-list - group the chars into token-words
        for (int i_c = 0; i_c < tlst.size(); i_c++) {
            curToken = tlst.get(i_c);
            if (curToken.getType() == EnumCharType.LETTER || curToken.getType() == EnumCharType.NUMBER || curToken.getType() == EnumCharType.SCWORD) {
                // Flushes the pending one-char NOWORD. While inside a word the flag is false, so
                // the chars keep accumulating.
                if (lastCharWasLetterOrNumberOrSCWord && !wrdtoken_cur.isEmpty()) {
                    // add the finished no-word to the result
                    result.add(wrdtoken_cur);
                    wrdtoken_cur = new TokenWord();
                }
                // if current-token is a char/letter, number or special-char-with-word-function -> add char to word
                wrdtoken_cur.addTokenToWord(curToken);
                wrdtoken_cur.setType(EnumWordType.WORD);
                // set lastCharWasLetterOrNumberOrSCWord
                lastCharWasLetterOrNumberOrSCWord = false;
            } else {
                // Every non-word char flushes the current token, so two spaces become two separate
                // NOWORD tokens.
                if (!wrdtoken_cur.isEmpty()) {
                    result.add(wrdtoken_cur);
                    wrdtoken_cur = new TokenWord();
                }
                // if current-token is no word -> add char as no-word
                wrdtoken_cur.addTokenToWord(curToken);
                wrdtoken_cur.setType(EnumWordType.NOWORD);
                // set lastCharWasLetterOrNumberOrSCWord
                lastCharWasLetterOrNumberOrSCWord = true;
            }
        }

        // Adds the last token, since no following char triggers a flush for it.
        if (!wrdtoken_cur.isEmpty()) {
            result.add(wrdtoken_cur);
        }

        return result;
    }

    // count words from array
    public static int countWords(final ArrayList<TokenWord> in) {
        int counter = 0;
        for (final TokenWord curWord : in) {
            if (curWord.getType() == EnumWordType.WORD) {
                counter++;
            }
        }
        return counter;
    }

    /**
     Calculates the average characters per word (only words of type WORD)
     counts all letter, number and word-special-char tokens and divides them by the number of words
     @param chars list of character-tokens
     @param words list of word-tokens
     @return average number of chars per word (WORD-Type)
     */
    public static float calcAverageWordLength(final ArrayList<TokenChar> chars, final ArrayList<TokenWord> words) {
        // Counting chars by type matches the total length of all WORD tokens, because every such
        // char ends up inside a WORD.
        int charCounter = 0;
        int wordCounter = 0;

        for (final TokenChar curTC : chars) {
            if (curTC.getType() == EnumCharType.LETTER || curTC.getType() == EnumCharType.NUMBER || curTC.getType() == EnumCharType.SCWORD) {
                charCounter++;
            }
        }

        for (final TokenWord curWord : words) {
            if (curWord.getType() == EnumWordType.WORD) {
                wordCounter++;
            }
        }

        // The float cast avoids integer division. For example, 7 chars over 2 words gives 3.5, and
        // 0 words gives NaN.
        return charCounter / (float) wordCounter;
    }

}
