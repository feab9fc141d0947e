/*
 * Holds a name, empty by default, and an id, -1 by default.
 */
package de.lanrivan.wordcounter.objects;

public class ThemeElement {

    private String name = "";
    private int id = -1;
}
