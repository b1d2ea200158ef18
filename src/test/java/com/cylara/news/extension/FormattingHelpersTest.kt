/*
 * Pins the output of three text helpers used on screen. The degree formatter adds a degree sign to
 * any whole number and returns an empty string for null. orDefaultValue shows a dash for null or
 * empty text. formatTitle turns any whitespace into single spaces, trims the ends, and gives an
 * empty string for null or blank input.
 */
package com.cylara.news.extension

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The text helpers whose result a screen shows: the widget temperature with its degree sign, the
 * notification's placeholder for a missing value, and the one-line title.
 */
class FormattingHelpersTest {

    @Test
    fun degreeIsAppendedToTheTemperatureAndAMissingOneShowsNothing() {
        assertEquals("72\u00B0", 72.getFormattedDegree())
        assertEquals("0\u00B0", 0.getFormattedDegree())
        // A negative value keeps its minus sign in front of the digits.
        assertEquals("-5\u00B0", (-5).getFormattedDegree())
        assertEquals("", (null as Int?).getFormattedDegree())
    }

    @Test
    fun missingOrEmptyValueShowsADash() {
        assertEquals("58", "58".orDefaultValue())
        // An empty string is treated like null and becomes a dash.
        assertEquals("-", "".orDefaultValue())
        assertEquals("-", (null as String?).orDefaultValue())
    }

    @Test
    fun titleBecomesOneTrimmedLine() {
        assertEquals("Lluvias intensas el jueves", formatTitle("Lluvias intensas el jueves"))
        // Newlines, tabs and runs of spaces each become a single space, and the ends are trimmed.
        assertEquals("Lluvias intensas el jueves", formatTitle("  Lluvias\n intensas \t el  jueves "))
        assertEquals("", formatTitle(null))
        // A blank title becomes empty, the same as null.
        assertEquals("", formatTitle("   "))
    }
}
