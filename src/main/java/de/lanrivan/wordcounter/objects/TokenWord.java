/*
 * A word token made of TokenChar items in order, tagged WORD or NOWORD with WORD as the default.
 * Its text can be read back as a string and compared with another word one character at a time.
 */
package de.lanrivan.wordcounter.objects;

import java.util.ArrayList;

public class TokenWord {

    private EnumWordType type = EnumWordType.WORD;
    private ArrayList<TokenChar> arrWord = new ArrayList<TokenChar>();

    public ArrayList<TokenChar> getWordAsTokens() {
        return arrWord;
    }

    /**
     * Joins each token's char in order; an empty word yields an empty string. Each += builds a new
     * String, so the running time grows with the square of the word length.
     */
    public String getWordAsString() {
        String s = "";
        for(TokenChar tc : arrWord) {
            s += tc.getChar();
        }
        return s;
    }

    public void setWord(ArrayList<TokenChar> arrWord) {
        this.arrWord = arrWord;
    }

    public void addTokenToWord(TokenChar tcToken) {
        arrWord.add(tcToken);
    }

    public EnumWordType getType() {
        return type;
    }

    public void setType(EnumWordType type) {
        this.type = type;
    }

    public boolean isEmpty() {
        if (arrWord.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Two words are equal when they have the same length and the same char at every position,
     * regardless of type, so two empty words count as equal. The comparison is case-sensitive, so
     * for example "Word" and "word" are not equal.
     */
    public boolean isEqual(TokenWord tw) {

        // foreach words char comparism
        if(arrWord.size() != tw.getWordAsTokens().size()) return false;
        else {
            for (int i = 0; i < arrWord.size(); i++) {
                TokenChar aChar = arrWord.get(i);
                TokenChar bChar = tw.getWordAsTokens().get(i);
                if (aChar.getChar() != bChar.getChar()) return false; // not equal
            }
        }
        return true;
    }
}
