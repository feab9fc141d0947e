/*
 * Holds the per-category character counts of one analysis, along with an overall total and a
 * second total kept in overallWithCountOptions. Every field starts at zero and changes only
 * through its setter, so a fresh instance reads as the analysis of empty input.
 */
package de.lanrivan.wordcounter.objects;

public class CountCharTypesResult {

    private int overall = 0; // all chars in file
    private int letters = 0;
    private int numbers = 0;
    private int specialsigns = 0;
    private int whitespaces = 0;
    private int controlsigns = 0;
    /**
     * Kept apart from overall. Nothing here links it to the category fields, so whoever fills the
     * object must keep them consistent.
     */
    private int overallWithCountOptions = 0;

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getLetters() {
        return letters;
    }

    public void setLetters(int letters) {
        this.letters = letters;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public int getSpecialsigns() {
        return specialsigns;
    }

    public void setSpecialsigns(int specialsigns) {
        this.specialsigns = specialsigns;
    }

    public int getWhitespaces() {
        return whitespaces;
    }

    public void setWhitespaces(int whitespaces) {
        this.whitespaces = whitespaces;
    }

    public int getControlsigns() {
        return controlsigns;
    }

    public void setControlsigns(int controlsigns) {
        this.controlsigns = controlsigns;
    }

    public int getOverallWithCountOptions() {
        return overallWithCountOptions;
    }

    public void setOverallWithCountOptions(int overallWithCountOptions) {
        this.overallWithCountOptions = overallWithCountOptions;
    }
}
