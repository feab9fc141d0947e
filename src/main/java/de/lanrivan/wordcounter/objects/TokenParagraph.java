/*
 * A paragraph token: an ordered list of sentence tokens plus a type that starts as PARAGRAPH and
 * can be set to SEPERATOR. getParagraphAsTokens returns the live list, so adding to it changes the
 * paragraph. isEmpty is true only when the paragraph holds no sentences.
 */
package de.lanrivan.wordcounter.objects;

import java.util.ArrayList;

public class TokenParagraph {

    private EnumParagraphType type = EnumParagraphType.PARAGRAPH;
    private ArrayList<TokenSentence> arrParagraph = new ArrayList<TokenSentence>();

    public ArrayList<TokenSentence> getParagraphAsTokens() {
        return arrParagraph;
    }

    public void setParagraph(ArrayList<TokenSentence> arrParagraph) {
        this.arrParagraph = arrParagraph;
    }

    public void addTokenToParagraph(TokenSentence tcToken) {
        arrParagraph.add(tcToken);
    }

    public EnumParagraphType getType() {
        return type;
    }

    public void setType(EnumParagraphType type) {
        this.type = type;
    }

    public boolean isEmpty() {
        if (arrParagraph.size() == 0) {
            return true;
        }
        return false;
    }
}
