/*
 * A sentence token: an ordered list of word tokens tagged SENTENCE or SEPERATOR, with SENTENCE as
 * the default. setSentence swaps in the caller's own list, and isEmpty reports whether that list
 * holds no words.
 */
package de.lanrivan.wordcounter.objects;

import java.util.ArrayList;

public class TokenSentence {

    private EnumSentenceType type = EnumSentenceType.SENTENCE;
    private ArrayList<TokenWord> arrSentence = new ArrayList<TokenWord>();

    public ArrayList<TokenWord> getSentenceAsTokens() {
        return arrSentence;
    }

    public void setSentence(ArrayList<TokenWord> arrWord) {
        this.arrSentence = arrWord;
    }

    public void addTokenToSentence(TokenWord tcToken) {
        arrSentence.add(tcToken);
    }

    public EnumSentenceType getType() {
        return type;
    }

    public void setType(EnumSentenceType type) {
        this.type = type;
    }

    public boolean isEmpty() {
        if (arrSentence.size() == 0) {
            return true;
        }
        return false;
    }
}
