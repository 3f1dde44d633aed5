/*
 * Checks the string and value helpers: HTML conversion and complexity detection, link spans, case
 * and encoding helpers, and the white-label checks. It also covers number formatting under a
 * right-to-left locale and video duration texts.
 */
package com.cyvarel.ngbt.android.app.utils

import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.Spanned
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TextAndValueUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fromHtmlShrinksSupAndSubAndIsComplexHtmlFindsListsImagesAndTables() {
        val spanned = StringUtils.fromHtml("H<sub>2</sub>O m<sup>2</sup>")

        assertEquals("H2O m2", spanned.toString())
        for (span in listOf(SubscriptSpan::class.java, SuperscriptSpan::class.java)) {
            // Finds the single sub or sup span and counts the size spans over its one character;
            // exactly two are expected.
            val start = spanned.getSpanStart(spanned.getSpans(0, spanned.length, span).single())
            assertEquals(2, spanned.getSpans(start, start + 1, RelativeSizeSpan::class.java).size)
        }
        // Tables, lists and images count as complex HTML, while paragraph and bold tags do not.
        assertEquals(listOf(true, true, true, false), listOf("<table><tr><td>1</td></tr></table>", "<ul><li>a</li></ul>",
            "<img src=\"a.png\">", "<p><b>plain</b></p>").map { StringUtils.isComplexHtml(it, app) })
    }

    @Test
    fun stringHelpersFixLinesLinksCaseAndEncodings() {
        assertEquals("a<br>b" to "a b", StringUtils.correctHtmlNewLineFormat("a\nb") to StringUtils.correctHtmlOneLineFormat("a\nb"))
        val clicked = mutableListOf<View>()
        val link = object : ClickableSpan() { override fun onClick(widget: View) { clicked += widget } }
        val linked = StringUtils.getLinkClickableHtml("see <a href=\"https://a.example\">this</a> and <a href=\"https://b.example\">that</a>", link) as Spanned
        val widget = View(app)
        // Offsets 4 and 13 are where the two link texts start, after "see " and then "this and ".
        // Each four-character range must hold exactly one clickable span.
        for (start in listOf(4, 13)) linked.getSpans(start, start + 4, ClickableSpan::class.java).single().onClick(widget)
        // Both links route their clicks to the span passed in, each with the clicked view.
        assertEquals(listOf(widget, widget), clicked)
        assertEquals("UserName", StringUtils.toCamelCase("USER_NAME"))
        assertArrayEquals(byteArrayOf(1, 2, 3), StringUtils.decodeToBytes(StringUtils.encodeToString(byteArrayOf(1, 2, 3))))
        // Uses form-style escaping: a space becomes + and & becomes %26.
        assertEquals("a+b%26c", StringUtils.escapeString("a b&c"))
        // The test app-link host is recognised, while an unrelated host is not.
        assertTrue(StringUtils.isBranchUri(app, "https://modulife.test-app.link/x"))
        assertFalse(StringUtils.isBranchUri(app, "https://example.org/x"))
        // The unit-test build must match only the first of the three white-label checks.
        assertTrue(WhiteLabelUtils.isModulife() && !WhiteLabelUtils.isGBG() && !WhiteLabelUtils.isVhpgo())
    }

    @Test
    fun formatValueTrimsZerosAndKeepsADecimalZeroWhenAsked() {
        // Trailing zeros are dropped unless the flag is set; with the flag, zero keeps two
        // decimals. A tiny value is not written in exponent form.
        assertEquals(listOf("1.5", "2", "2.0", "0", "0.00", "-3.0", "0.000001"), listOf(ValueFormatUtils.formatValue(1.5),
            ValueFormatUtils.formatValue(2.0), ValueFormatUtils.formatValue(2.0, true), ValueFormatUtils.formatValue(0.0),
            ValueFormatUtils.formatValue(0.0, true), ValueFormatUtils.formatValue(-3.0), ValueFormatUtils.formatValue(0.000001)))
        // Arabic makes the default locale right-to-left, yet the value must keep a dot and the
        // same digits. The finally block restores the locale so later tests are unaffected.
        val defaultLocale = Locale.getDefault()
        try {
            Locale.setDefault(Locale("ar"))
            assertTrue(LocaleUtils.isRtlLocale())
            assertEquals("1.5", ValueFormatUtils.formatValue(1.5))
        } finally {
            Locale.setDefault(defaultLocale)
        }
    }

    @Test
    fun durationsOnEitherSideOfAnHour() {
        // At exactly 3600 the hour part appears, and the zero minutes and seconds are still
        // written out. With this method, 90 gives 2 min.
        assertEquals(listOf("59 min 59 s", "1 h 0 min 0 s", "2 min"), listOf(ValueFormatUtils.getFormattedVideoDuration(3599, app),
            ValueFormatUtils.getFormattedVideoDuration(3600, app), ValueFormatUtils.getMinutesVideoDuration(90, app)))
    }
}
