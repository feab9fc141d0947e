/*
 * Selectable text encodings: UTF-8/16/32, ISO-8859-1 and Windows-1252.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumTextFormat {UTF8, UTF16, UTF32, ISO88591, CP1252}
