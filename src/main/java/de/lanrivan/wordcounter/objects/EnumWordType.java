/*
 * Tags a TokenWord as a word or a non-word; WORD is the default.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumWordType {WORD, NOWORD}
