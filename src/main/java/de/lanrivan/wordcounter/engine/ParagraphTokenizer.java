package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.EnumParagraphType;
import de.lanrivan.wordcounter.objects.EnumSentenceType;
import de.lanrivan.wordcounter.objects.EnumWordType;
import de.lanrivan.wordcounter.objects.TokenChar;
import de.lanrivan.wordcounter.objects.TokenParagraph;
import de.lanrivan.wordcounter.objects.TokenSentence;
import de.lanrivan.wordcounter.objects.TokenWord;

import java.util.ArrayList;

public class ParagraphTokenizer {

    /**
     * Groups sentences into paragraphs. Every separator sentence becomes its own one-entry
     * SEPERATOR paragraph, and runs of other sentences are merged into one PARAGRAPH.
     */
    public static ArrayList<TokenParagraph> processTokenList(final ArrayList<TokenSentence> tlst) {
        final ArrayList<TokenParagraph> result = new ArrayList<>();

        TokenParagraph curParagraph = new TokenParagraph();
        TokenSentence curTokenSentence;
        // Starting true lets the first non-separator open a paragraph. Because curParagraph is
        // still empty, nothing is flushed.
        boolean lastWordWasSep = true;
        //process token-sentence-list - group the sentences into token-paragraphs
        for (int i_w = 0; i_w < tlst.size(); i_w++) {
            curTokenSentence = tlst.get(i_w);
            if (isSeperator(curTokenSentence)) {
                // Flushes the preceding paragraph so the separator never joins a text paragraph.
                // Consecutive separators each get their own entry.
                if (!curParagraph.isEmpty()) {
                    // add the finished paragraph to the result
                    result.add(curParagraph);
                    curParagraph = new TokenParagraph();
                }
                // if current-token is an seperator -> add seperator as paragraph and create new paragraph
                curParagraph.addTokenToParagraph(curTokenSentence);
                curParagraph.setType(EnumParagraphType.SEPERATOR);
                // set seperator-state
                lastWordWasSep = true;
            } else {
                // After a separator, the separator paragraph is closed first. Without this, the
                // following sentence would be appended to it.
                if (lastWordWasSep && !curParagraph.isEmpty()) {
                    // add the finished paragraph to the result
                    result.add(curParagraph);
                    curParagraph = new TokenParagraph();
                }
                // if current-token is a sentence -> add it to the paragraph
                curParagraph.addTokenToParagraph(curTokenSentence);
                curParagraph.setType(EnumParagraphType.PARAGRAPH);
                // set seperator-state
                lastWordWasSep = false;
            }
        }

        if (!curParagraph.isEmpty()) {
            result.add(curParagraph);
        }

        return result;
    }

    /**
     * True only for a SEPERATOR sentence holding exactly one NOWORD that consists of exactly one
     * '\n' char.
     */
    public static boolean isSeperator(final TokenSentence in) {
        if (in.getType() == EnumSentenceType.SEPERATOR) {
            // single word which is a sentence seperator -> check content of sentence-seperator
            if (in.getSentenceAsTokens().size() == 1) {
                // only a single-word-token as sentence-seperator -> now check type of word; must be a NOWORD
                final TokenWord curWord = in.getSentenceAsTokens().get(0);

                if (curWord.getType() == EnumWordType.NOWORD) {
                    // its a no-word ( something like a no-word cluster ) -> now check the number of chars
                    if (curWord.getWordAsTokens().size() == 1) {
                        // only a single-char-token as word in no-word-token as sentence-seperator -> a seperator -> now check if the char < \n>
                        final TokenChar curChar = curWord.getWordAsTokens().get(0);

                        return curChar.getChar() == '\n';
                    }
                }
            }
        }
        return false;
    }

}
