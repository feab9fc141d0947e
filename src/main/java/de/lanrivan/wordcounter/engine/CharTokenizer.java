package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.CountCharTypesResult;
import de.lanrivan.wordcounter.objects.EnumCharType;
import de.lanrivan.wordcounter.objects.OptionsDataSet;
import de.lanrivan.wordcounter.objects.TokenChar;

import java.util.ArrayList;

// CharTokenizer analyzes the input-string on char-level and creates tokens for each char
// the tokens are bundled in an ArrayList/token-list and returned to the main-engine
public class CharTokenizer {

    // main-method of CharTokenizer - generates token-list
    public static ArrayList<TokenChar> processString(final String input) {
        final ArrayList<TokenChar> resultTokenList = new ArrayList<>();

        char c;
        TokenChar token;

        // check each char
        for (int i_str = 0; i_str < input.length(); i_str++) {
            c = input.charAt(i_str);
            token = new TokenChar(c);

            // detect the char-type and set the type of token accordinatly
            if (isWhitespace(c)) {
                // whitespace (space)
                token.setType(EnumCharType.WHITESPACE);
            } else if (isSpecialCharWord(c)) {
                // special-char as part of a word -> -
                token.setType(EnumCharType.SCWORD);
            } else if (isSpecialCharNonword(c)) {
                // special-char not as part of a word
                token.setType(EnumCharType.SCNONWORD);
            } else if (isControlSign(c)) {
                // control-sign (especially new-line \n)
                token.setType(EnumCharType.CONTROLSIGN);
            } else if (isNumber(c)) {
                // number
                token.setType(EnumCharType.NUMBER);
            } else {
                // unknown char or letter -> LETTER
                token.setType(EnumCharType.LETTER);
            }

            // add the typed token to the result-list
            resultTokenList.add(token);
        }

        return resultTokenList;
    }

    // check-method - check if the char is a whitespace ( )
    public static boolean isWhitespace(final char c) {
        return c == ' ';
    }

    // check-method - check if the char is a special-char as part of a word
    public static boolean isSpecialCharWord(final char c) {
        return c == '-';
    }

    // check-method - check if the char is a special-char not as part of a word
    public static boolean isSpecialCharNonword(final char c) {
        // ASCII '!' through ',' plus '.' and '/'. '-' lies between them and is deliberately
        // classed as a word char.
        return (c >= '!' && c <= ',') || c == '.' || c == '/';
    }

    // check-method - check if the char is a control-sign ( \n )
    public static boolean isControlSign(final char c) {
        return c == '\n';
    }

    // check-method - check if the char is a number (0-9)
    public static boolean isNumber(final char c) {
        // The ASCII digits '0' to '9'.
        return c >= 48 && c <= 57;
    }

    /**
     Method to calculate the results for the char-based-items
     checks which EnumCharType a char is tagged with -> increases the responsible counter
     the overall-value is increased in any case
     in addition the overall-value combining all char-types selected in the options (overallWithCountOptions) is increased
     @param in the parsed char-token-list
     @param opt the options on how to calculate the entries (e.g. include white-space, special-char, ... in the char-overall)
     @return number of chars - split by different char-types
     */
    public static CountCharTypesResult countChars(final ArrayList<TokenChar> in, final OptionsDataSet opt) {
        // array with char-results for each char type
        final CountCharTypesResult result = new CountCharTypesResult();

        // process input-array (= token-list)
        for (final TokenChar curTokenChar : in) {
            if (curTokenChar.getType() == EnumCharType.WHITESPACE) {
                result.setOverall(result.getOverall() + 1);
                result.setWhitespaces(result.getWhitespaces() + 1);
                if (opt.isCountCharsSpace()) {
                    result.setOverallWithCountOptions(result.getOverallWithCountOptions() + 1);
                }
            } else if (curTokenChar.getType() == EnumCharType.CONTROLSIGN) {
                result.setOverall(result.getOverall() + 1);
                result.setControlsigns(result.getControlsigns() + 1);
                if (opt.isCountCharsControlsign()) {
                    result.setOverallWithCountOptions(result.getOverallWithCountOptions() + 1);
                }
            } else if (curTokenChar.getType() == EnumCharType.NUMBER) {
                result.setOverall(result.getOverall() + 1);
                result.setNumbers(result.getNumbers() + 1);
                if (opt.isCountCharsNumber()) {
                    result.setOverallWithCountOptions(result.getOverallWithCountOptions() + 1);
                }
            } else if (curTokenChar.getType() == EnumCharType.SCWORD || curTokenChar.getType() == EnumCharType.SCNONWORD) {
                result.setOverall(result.getOverall() + 1);
                result.setSpecialsigns(result.getSpecialsigns() + 1);
                if (opt.isCountCharsSpecialsign()) {
                    result.setOverallWithCountOptions(result.getOverallWithCountOptions() + 1);
                }
            } else if (curTokenChar.getType() == EnumCharType.LETTER) {
                result.setOverall(result.getOverall() + 1);
                result.setLetters(result.getLetters() + 1);
                if (opt.isCountCharsLetter()) {
                    result.setOverallWithCountOptions(result.getOverallWithCountOptions() + 1);
                }
            }
        }

        return result;
    }

}
