/*
 * Marks a paragraph token as content or as a separator.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumParagraphType { PARAGRAPH, SEPERATOR }
