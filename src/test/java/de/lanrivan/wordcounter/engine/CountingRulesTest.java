/*
 * Runs short strings through the counting engine's static stages, each taking the previous stage's
 * list: CharTokenizer makes char tokens, WordTokenizer groups them into words, SentenceTokenizer
 * and ParagraphTokenizer build on those. The tests check the type given to each char, how words
 * and separators split, and the sentence and paragraph counts. They also check which char types
 * the options add to the filtered total, the order and print format of frequency lists, average
 * word length, and byte sizes per text format.
 */
package de.lanrivan.wordcounter.engine;

import static org.junit.Assert.assertEquals;

import de.lanrivan.wordcounter.objects.CarChar;
import de.lanrivan.wordcounter.objects.CarWord;
import de.lanrivan.wordcounter.objects.CountCharTypesResult;
import de.lanrivan.wordcounter.objects.EnumCharType;
import de.lanrivan.wordcounter.objects.EnumParagraphType;
import de.lanrivan.wordcounter.objects.EnumTextFormat;
import de.lanrivan.wordcounter.objects.EnumWordType;
import de.lanrivan.wordcounter.objects.OptionsDataSet;
import de.lanrivan.wordcounter.objects.TokenChar;
import de.lanrivan.wordcounter.objects.TokenParagraph;
import de.lanrivan.wordcounter.objects.TokenSentence;
import de.lanrivan.wordcounter.objects.TokenWord;

import org.junit.Test;

import java.util.ArrayList;

public class CountingRulesTest {

    @Test
    public void eachCharGetsItsType() {
        ArrayList<TokenChar> tokens = CharTokenizer.processString("a-7 ,\né");
        // Traced through "a-7 ,\né": the hyphen is a special sign that can sit inside a word, the
        // comma is one that cannot, the line break is a control sign, and the accented é still
        // counts as a letter.
        EnumCharType[] expected = {EnumCharType.LETTER, EnumCharType.SCWORD, EnumCharType.NUMBER,
                EnumCharType.WHITESPACE, EnumCharType.SCNONWORD, EnumCharType.CONTROLSIGN, EnumCharType.LETTER};
        assertEquals(expected.length, tokens.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("char " + i, expected[i], tokens.get(i).getType());
        }
    }

    @Test
    public void wordsKeepHyphensAndEveryOtherCharStandsAlone() {
        ArrayList<TokenWord> words = WordTokenizer.processTokenList(CharTokenizer.processString("re-use, it  now2"));
        StringBuilder shape = new StringBuilder();
        for (TokenWord w : words) {
            shape.append(w.getType() == EnumWordType.WORD ? "W:" : "N:").append(w.getWordAsString()).append('|');
        }
        // Each space and punctuation mark becomes its own non-word token, so the two spaces give
        // two tokens. The hyphen stays inside "re-use", and the digit joins "now2".
        assertEquals("W:re-use|N:,|N: |W:it|N: |N: |W:now2|", shape.toString());
        // Only WORD tokens are counted: re-use, it and now2.
        assertEquals(3, WordTokenizer.countWords(words));
        // A space, a period and a line break contain no word, so the count is 0.
        assertEquals(0, WordTokenizer.countWords(WordTokenizer.processTokenList(CharTokenizer.processString(" .\n"))));
    }

    @Test
    public void aLineBreakEndsTheSentenceAndSeparatesParagraphs() {
        ArrayList<TokenSentence> sentences = SentenceTokenizer.processTokenList(
                WordTokenizer.processTokenList(CharTokenizer.processString("One. Two\nThree.")));
        // The periods end "One." and "Three.", and the line break ends "Two" even though it has no
        // period.
        assertEquals(3, SentenceTokenizer.countSentence(sentences));
        ArrayList<TokenParagraph> paragraphs = ParagraphTokenizer.processTokenList(sentences);
        assertEquals(3, paragraphs.size());
        // The line break becomes a separator entry between the two paragraphs, which is why there
        // are 3 entries for two paragraphs of text.
        assertEquals(EnumParagraphType.SEPERATOR, paragraphs.get(1).getType());
        assertEquals(EnumParagraphType.PARAGRAPH, paragraphs.get(2).getType());
    }

    @Test
    public void theOptionsChooseWhichCharTypesCountInTheTotal() {
        ArrayList<TokenChar> tokens = CharTokenizer.processString("ab 12!\n");
        OptionsDataSet options = new OptionsDataSet();
        options.setCountCharsLetter(true);
        options.setCountCharsSpace(true);
        CountCharTypesResult result = CharTokenizer.countChars(tokens, options);
        // "ab 12!\n" has 7 chars. With only letters and space switched on, the filtered total is 2
        // letters + 1 space = 3, while getOverall always counts all 7.
        assertEquals(3, result.getOverallWithCountOptions());
        assertEquals(7, result.getOverall());
        assertEquals(2, result.getNumbers());
        assertEquals(1, result.getSpecialsigns());
        assertEquals(1, result.getControlsigns());

        options.setCountCharsLetter(false);
        options.setCountCharsSpace(false);
        options.setCountCharsNumber(true);
        options.setCountCharsSpecialsign(true);
        options.setCountCharsControlsign(true);
        // The other switch set gives 2 digits + "!" + the line break = 4.
        assertEquals(4, CharTokenizer.countChars(tokens, options).getOverallWithCountOptions());
    }

    @Test
    public void frequenciesComeMostFirstWithTiesInTextOrder() {
        ArrayList<TokenChar> chars = CharTokenizer.processString("abcbc c");
        ArrayList<CarChar> sorted = CharCardinalitizer.sortArrayByCardinalityMoreToLess(CharCardinalitizer.calcCardinality(chars));
        // c occurs 3 times and b twice. a and the space tie at 1 and keep their text order, with a
        // first. Each line is the count, "x", two spaces, then the char.
        assertEquals("3x  c\n2x  b\n1x  a\n1x   \n", CharCardinalitizer.printCardinalityArray(sorted));

        ArrayList<TokenWord> words = WordTokenizer.processTokenList(CharTokenizer.processString("The cat, the Cat the"));
        ArrayList<CarWord> sortedWords = WordCardinalitizer.sortArrayByCardinalityMoreToLess(WordCardinalitizer.calcCardinality(words));
        // Matching is case-sensitive, so "the" (2), "The", "cat" and "Cat" are separate entries.
        // The comma and spaces are not listed.
        assertEquals("2x  the\n1x  The\n1x  cat\n1x  Cat\n", WordCardinalitizer.printCardinalityArray(sortedWords));
    }

    @Test
    public void averageWordLengthAndByteSize() throws Exception {
        ArrayList<TokenChar> chars = CharTokenizer.processString("ab, cde!");
        // Only word chars count: "ab" and "cde" give (2 + 3) / 2 = 2.5.
        assertEquals(2.5f, WordTokenizer.calcAverageWordLength(chars, WordTokenizer.processTokenList(chars)), 0f);

        assertEquals(3, ByteCounter.countBytes("aé", EnumTextFormat.UTF8));
        // The expected 6 is two 2-byte code units plus a 2-byte byte order mark, as Java's UTF-16
        // charset emits. UTF-32 gives 4 bytes per char with no mark (8), and ISO-8859-1 gives 1
        // per char (2).
        assertEquals(6, ByteCounter.countBytes("aé", EnumTextFormat.UTF16));
        assertEquals(8, ByteCounter.countBytes("aé", EnumTextFormat.UTF32));
        assertEquals(2, ByteCounter.countBytes("aé", EnumTextFormat.ISO88591));
    }
}
