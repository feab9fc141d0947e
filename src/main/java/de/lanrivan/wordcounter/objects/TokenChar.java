package de.lanrivan.wordcounter.objects;

// token for a single char of the input, tagged with its char-type by the CharTokenizer
public class TokenChar {

    private char c;
    private EnumCharType type;

    public TokenChar(char c) {
        this.c = c;
    }

    public char getChar() {
        return c;
    }

    public EnumCharType getType() {
        return type;
    }

    public void setType(EnumCharType type) {
        this.type = type;
    }
}
