/*
 * Marks a sentence token as content or as a separator.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumSentenceType {SENTENCE, SEPERATOR}
