/*
 * Holds five on/off switches, one for each character category: whitespace, control signs, special
 * signs, numbers and letters. Each switch is false until it is set.
 */
package de.lanrivan.wordcounter.objects;

public class OptionsDataSet {

    private boolean countCharsWhiteSpaces;
    private boolean countCharsControlSigns;
    private boolean countCharsSpecialSigns;
    private boolean countCharsAllNumbers;
    private boolean countCharsAllLetters;

    public boolean isCountCharsSpace() {
        return countCharsWhiteSpaces;
    }

    /**
     * The accessor names differ from the field names. The Space accessors read and write
     * countCharsWhiteSpaces, and the Number and Letter accessors map to the countCharsAll fields.
     */
    public void setCountCharsSpace(boolean countCharsSpace) {
        this.countCharsWhiteSpaces = countCharsSpace;
    }

    public boolean isCountCharsControlsign() {
        return countCharsControlSigns;
    }

    public void setCountCharsControlsign(boolean countCharsControlsign) {
        this.countCharsControlSigns = countCharsControlsign;
    }

    public boolean isCountCharsSpecialsign() {
        return countCharsSpecialSigns;
    }

    public void setCountCharsSpecialsign(boolean countCharsSpecialsign) {
        this.countCharsSpecialSigns = countCharsSpecialsign;
    }

    public boolean isCountCharsNumber() {
        return countCharsAllNumbers;
    }

    public void setCountCharsNumber(boolean countCharsNumber) {
        this.countCharsAllNumbers = countCharsNumber;
    }

    public boolean isCountCharsLetter() {
        return countCharsAllLetters;
    }

    public void setCountCharsLetter(boolean countCharsLetter) {
        this.countCharsAllLetters = countCharsLetter;
    }
}
