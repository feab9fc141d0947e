/*
 * Collects what one text analysis produces: the input, its char and word tokens, category counts,
 * unique and total counts, average word length, byte size, and the character and word frequency
 * lists with their top counts. Fields are public and also have getters and setters, so callers may
 * write them either way. Lists start empty and numbers at zero, so an unfilled instance reads as
 * the analysis of nothing.
 */
package de.lanrivan.wordcounter.objects;

import java.util.ArrayList;

public class ResultDataSet {

    /**
     * Null until it is set, because unlike the other fields it has no default.
     */
    public String inputString;
    public ArrayList<TokenChar> arrTokenChars = new ArrayList<TokenChar>();
    public ArrayList<TokenWord> arrTokenWords = new ArrayList<TokenWord>();
    public CountCharTypesResult countCharResults = new CountCharTypesResult();
    public int charsUnique = 0;
    public int wordsOverall = 0;
    /**
     * Nothing here computes this value, so with zero words it stays at 0 unless a caller sets it.
     */
    public float wordsAverageCharLength = 0;
    public int wordsUnique = 0;
    /**
     * Nothing in this class orders these two lists; any order they have is whatever the code that
     * fills them puts in.
     */
    public ArrayList<CarChar> arrSortedCardinalityChar = new ArrayList<CarChar>();
    public ArrayList<CarWord> arrSortedCardinalityWord = new ArrayList<CarWord>();
    /**
     * These two values are stored apart from the frequency lists, so they must be updated together
     * with those lists to stay consistent.
     */
    public int highestCardinalityChar = 0;
    public int highestCardinalityWord = 0;
    /**
     * Held as an int, so sizes above Integer.MAX_VALUE bytes cannot be represented here.
     */
    public int sizeBytes = 0;

    public String getInputString() {
        return inputString;
    }

    public void setInputString(String inputString) {
        this.inputString = inputString;
    }

    public ArrayList<TokenChar> getArrTokenChars() {
        return arrTokenChars;
    }

    /**
     * The list setters store the caller's list itself, so later changes the caller makes to it
     * show here as well.
     */
    public void setArrTokenChars(ArrayList<TokenChar> arrTokenChars) {
        this.arrTokenChars = arrTokenChars;
    }

    public ArrayList<TokenWord> getArrTokenWords() {
        return arrTokenWords;
    }

    public void setArrTokenWords(ArrayList<TokenWord> arrTokenWords) {
        this.arrTokenWords = arrTokenWords;
    }

    public CountCharTypesResult getCountCharResults() {
        return countCharResults;
    }

    public void setCountCharResults(CountCharTypesResult countCharResults) {
        this.countCharResults = countCharResults;
    }

    public int getCharsUnique() {
        return charsUnique;
    }

    public void setCharsUnique(int charsUnique) {
        this.charsUnique = charsUnique;
    }

    public int getWordsOverall() {
        return wordsOverall;
    }

    public void setWordsOverall(int wordsOverall) {
        this.wordsOverall = wordsOverall;
    }

    public float getWordsAverageCharLength() {
        return wordsAverageCharLength;
    }

    public void setWordsAverageCharLength(float wordsAverageCharLength) {
        this.wordsAverageCharLength = wordsAverageCharLength;
    }

    public int getWordsUnique() {
        return wordsUnique;
    }

    public void setWordsUnique(int wordsUnique) {
        this.wordsUnique = wordsUnique;
    }

    public ArrayList<CarChar> getArrSortedCardinalityChar() {
        return arrSortedCardinalityChar;
    }

    public void setArrSortedCardinalityChar(ArrayList<CarChar> arrSortedCardinalityChar) {
        this.arrSortedCardinalityChar = arrSortedCardinalityChar;
    }

    public ArrayList<CarWord> getArrSortedCardinalityWord() {
        return arrSortedCardinalityWord;
    }

    public void setArrSortedCardinalityWord(ArrayList<CarWord> arrSortedCardinalityWord) {
        this.arrSortedCardinalityWord = arrSortedCardinalityWord;
    }

    public int getHighestCardinalityChar() {
        return highestCardinalityChar;
    }

    public void setHighestCardinalityChar(int highestCardinalityChar) {
        this.highestCardinalityChar = highestCardinalityChar;
    }

    public int getHighestCardinalityWord() {
        return highestCardinalityWord;
    }

    public void setHighestCardinalityWord(int highestCardinalityWord) {
        this.highestCardinalityWord = highestCardinalityWord;
    }

    public int getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(int sizeBytes) {
        this.sizeBytes = sizeBytes;
    }
}
