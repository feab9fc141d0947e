/*
 * Pairs a character with an occurrence count that starts at zero. Callers tally how often the
 * character appears by calling increaseCardinality once per occurrence.
 */
package de.lanrivan.wordcounter.objects;

// cardinality-char
public class CarChar {

    private int cardinality;
    private char c;

    public CarChar(char c) {
        this.c = c;
    }

    public int getCardinality() {
        return cardinality;
    }

    public void setCardinality(int cardinality) {
        this.cardinality = cardinality;
    }

    public void increaseCardinality() {
        this.cardinality++;
    }

    public char getChar() {
        return c;
    }

    public void setChar(char c) {
        this.c = c;
    }
}
