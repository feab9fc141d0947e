/*
 * Pairs a TokenWord with an occurrence count that starts at zero. The word is stored as the given
 * reference, so later changes to its token list show through getWord.
 */
package de.lanrivan.wordcounter.objects;

// cardinality-word
public class CarWord {

    private int cardinality;
    private TokenWord w;

    public CarWord(TokenWord w) {
        this.w = w;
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

    public TokenWord getWord() {
        return w;
    }

    public void setWord(TokenWord w) {
        this.w = w;
    }
}
