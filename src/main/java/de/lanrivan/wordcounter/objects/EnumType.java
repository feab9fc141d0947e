/*
 * Two-way switch between handling characters and handling words.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumType {CHARS, WORDS}
