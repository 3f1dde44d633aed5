/*
 * Converts HTML to styled text, rewrites newlines, and uses Jsoup to detect list, image or table
 * markup. It also turns link spans into spans whose clicks the caller handles, and offers
 * camel-casing, Base64, URL-encoding and host-matching helpers. fromHtml first passes its input
 * through correctHtmlScriptTags, and getLinkClickableHtml builds on fromHtml, so both get the
 * shrunken superscript and subscript markup. The object holds only constants and keeps no state
 * between calls.
 */
package com.cyvarel.ngbt.android.app.utils

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.view.View

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.enums.HtmlTag

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.jsoup.Jsoup

object StringUtils {

    const val EMPTY = ""
    const val BOTTOM_DASH = "_"
    const val PLUS = "+"
    const val SLASH = "/"
    const val COMMA = ","
    const val COMMA_DIVIDER = ", "

    const val SPACE = " "
    const val NEW_LINE = "\n"
    const val NEW_LINE_TAG = "<br>"
    private const val SUP_SMALL_TAG = "<sup><small><small>"
    private const val SUP_SMALL_END_TAG = "</small></small></sup>"
    private const val SUP_TAG = "<sup>"
    private const val SUP_END_TAG = "</sup>"
    private const val SUB_SMALL_TAG = "<sub><small><small>"
    private const val SUB_SMALL_END_TAG = "</small></small></sub>"
    private const val SUB_TAG = "<sub>"
    private const val SUB_END_TAG = "</sub>"

    const val DASH = "-"
    const val DOT = "."

    @JvmStatic
    fun fromHtml(source: String?): Spanned {
        // Null becomes an empty string here, so a null source yields empty text; "x<sup>2</sup>"
        // turns into "x<sup><small><small>2</small></small></sup>" before parsing.
        val correctedSource = correctHtmlScriptTags(source)
        Log.d("String-utils", "Source - $source")
        Log.d("String-utils", "Corrected source - $correctedSource")
        return Html.fromHtml(correctedSource, Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun isBlank(charSequence: CharSequence?): Boolean = charSequence == null || charSequence.isBlank()

    @JvmStatic
    fun isComplexHtml(html: String?, context: Context): Boolean {
        val document = Jsoup.parse(html)
        // Tag names come from HtmlTag resolved with the context, and one matching element of any
        // of the three kinds makes the result true.
        val list = document.getElementsByTag(HtmlTag.LI.getTag(context)).size > 0
        val img = document.getElementsByTag(HtmlTag.IMG.getTag(context)).size > 0
        val table = document.getElementsByTag(HtmlTag.TABLE.getTag(context)).size > 0

        return list || img || table
    }

    @JvmStatic
    fun correctHtmlNewLineFormat(html: String?): String {
        if (html == null) return EMPTY

        // Only the line feed is matched, so "a\r\nb" becomes "a\r<br>b".
        val regexLine = "\n".toRegex()

        return html.replace(regexLine, NEW_LINE_TAG)
    }

    @JvmStatic
    fun correctHtmlOneLineFormat(html: String?): String {
        if (html == null) return EMPTY

        val regexLine = "\n".toRegex()

        // Same line-feed match, so "a\nb" becomes "a b".
        return html.replace(regexLine, SPACE)
    }

    @JvmStatic
    fun correctHtmlScriptTags(html: String?): String {
        if (html == null) return EMPTY

        // Replacements are literal and case-sensitive, so "<SUP>" or a tag with attributes is left
        // alone; running the result through again wraps it in another pair of small tags.
        return html
            .replace(SUP_TAG, SUP_SMALL_TAG)
            .replace(SUP_END_TAG, SUP_SMALL_END_TAG)
            .replace(SUB_TAG, SUB_SMALL_TAG)
            .replace(SUB_END_TAG, SUB_SMALL_END_TAG)
    }

    /**
     * Every link span is swapped for its own ClickableSpan that hands clicks and drawing to the given
     * clickableSpan, keeping the link's range and flags.
     */
    @JvmStatic
    fun getLinkClickableHtml(html: String, clickableSpan: ClickableSpan): CharSequence {
        val sequence = fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)

        // Link spans are collected over the whole text before any are replaced.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        urls.forEach { span ->
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)

            // A span set twice moves to the later range, so each link gets its own span.
            strBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = clickableSpan.onClick(widget)
                override fun updateDrawState(ds: TextPaint) = clickableSpan.updateDrawState(ds)
            }, start, end, flags)
            // Removing the link span leaves only the delegating span, so a click does not also
            // trigger URLSpan's own opening of the link.
            strBuilder.removeSpan(span)
        }

        return strBuilder
    }

    @JvmStatic
    fun toCamelCase(string: String): String {
        // Each underscore-separated segment must be non-empty, because capitalizeWord takes its
        // first character; "ORDER_ITEM" gives "OrderItem".
        val words = string.split(BOTTOM_DASH)
        val builder = StringBuilder()

        words.forEach {
            builder.append(capitalizeWord(it))
        }

        return builder.toString()
    }

    @JvmStatic
    private fun capitalizeWord(s: String): String = s.substring(0, 1).uppercase() + s.substring(1).lowercase()

    @JvmStatic
    fun decodeToBytes(data: String?): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    @JvmStatic
    fun encodeToString(data: ByteArray?): String = Base64.encodeToString(data, Base64.NO_WRAP)

    @JvmStatic
    fun escapeString(string: String?): String {
        return try {
            // Form encoding turns spaces into "+", so "a b&c" becomes "a+b%26c"; the catch falls
            // back to the platform default charset.
            URLEncoder.encode(string, "utf-8")
        } catch (exception: UnsupportedEncodingException) {
            URLEncoder.encode(string)
        }
    }

    @JvmStatic
    fun isBranchUri(context: Context, uri: String): Boolean {
        // Both hosts are matched as substrings anywhere in the uri, not against a parsed host.
        val branchHost = context.getString(R.string.branch_link_host)
        val branchHostTest = context.getString(R.string.branch_link_host_test)

        return uri.contains(branchHost) || uri.contains(branchHostTest)
    }
}
