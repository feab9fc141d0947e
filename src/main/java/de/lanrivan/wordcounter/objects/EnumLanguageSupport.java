/*
 * Three-level answer about language support: yes, maybe or no.
 */
package de.lanrivan.wordcounter.objects;

public enum EnumLanguageSupport {NO, MAY, YES}
