package de.lanrivan.wordcounter.objects;

//-------------------------------------------------------------------------------------------------
// LETTER, NUMBER: letters and numbers
// SCWORD : special signs that belong to a word
// SCNONWORD : special signs that do not belong to a word
// WHITESPACE: whitespace,linebreak,tab
// CONTROLSIGN: signs that are not printable as visible glyphs
//-------------------------------------------------------------------------------------------------

public enum EnumCharType {LETTER, NUMBER, SCWORD, SCNONWORD, WHITESPACE, CONTROLSIGN}
