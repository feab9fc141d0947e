package de.lanrivan.wordcounter.introductionlib;

/**
 * A pair of whole numbers: a position in window coordinates or a width and height in pixels.
 */
public class Vector2
{
    private int x;
    private int y;

    public Vector2(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX() { return x; }

    public int getY() { return y; }
}
