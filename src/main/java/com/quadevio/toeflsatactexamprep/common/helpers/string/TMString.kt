package com.quadevio.toeflsatactexamprep.common.helpers.string

import androidx.core.text.HtmlCompat
import java.text.Collator
import java.util.ArrayList
import java.util.Comparator
import java.util.Random

object TMString {


    /**
     * Gets a natural sort order comparator.
     *
     *
     * The comparator is suitable for numeric chunk sorting.
     * This method uses [Collator.getInstance] when ordering non-numeric chunks. It is equivalent to calling [.getNaturalComparator]
     * with `Collator.getInstance()`.
     *
     * @return the comparator
     */
    fun getNaturalComparator(): Comparator<String> {
        // Uses the default-locale collator for the non-digit chunks.
        return getNaturalComparator(Collator.getInstance())
    }

    /**
     * Gets a natural sort order comparator with a custom collator for non-digital chunks.
     *
     *
     * A [Collator] can be specified to provide collation (string comparison) specific to a locale.
     *
     * @param collator used for non-digital chunks.
     * @return the comparator
     */
    private fun getNaturalComparator(collator: Collator): Comparator<String> {
        if (collator == null) {
            throw NullPointerException("collator must not be null")
        }
        return Comparator<String> { o1, o2 ->
            compareNatural(
                collator,
                o1,
                o2
            )
        }
    }

    /**
     * String comparator.
     * For a comparator that properly compares strings based the language or locale, see [.getNaturalComparator]
     * and [.compareNatural].
     */
    val naturalComparatorAscii =
        Comparator<String> { s, t -> compareNaturalAscii(s!!, t!!) }

    /**
     * String comparator, ignoring case.
     * For a comparator that properly compares strings based the language or locale, see [.getNaturalComparator]
     * and [.compareNatural].
     */
    val naturalComparatorIgnoreCaseAscii =
        Comparator<String> { s, t -> compareNaturalIgnoreCaseAscii(s!!, t!!) }

    /**
     * Compares two strings naturally using the collator obtained from [Collator.getInstance].
     * For a much faster comparator that only supports letters a-z A-Z (ASCII) see [.compareNaturalAscii].
     *
     * @param s          first string
     * @param t          second string
     * @return < 0 if s < t, 0 if s == t, > 0 if s > t
     * @see .getNaturalComparator
     */
    fun compareNatural(s: String, t: String): Int {
        // Passing false here has no effect, because caseSensitive is only read on the ASCII path
        // and a collator is given.
        return compareNatural(s, t, false, Collator.getInstance())
    }

    /**
     * Compares two strings like [.compareNatural] but uses the given collator.
     *
     * @param s1         string s1
     * @param s2         string s2
     * @param collator   collator to compare non-digit chunks
     * @return < 0 if s1 < s2, 0 if s1 == s2, > 0 if s1 > s2
     */
    private fun compareNatural(
        collator: Collator?,
        s1: String, s2: String
    ): Int {
        return compareNatural(s1, s2, true, collator)
    }

    /**
     * Compares two strings naturally using a super fast algorithm that only supports ASCII (a-z A-Z).
     *
     * @param s1         string s1
     * @param s2         string s2
     * @return < 0 if s1 < s2, 0 if s1 == s2, > 0 if s1 > s2
     */
    private fun compareNaturalAscii(s1: String, s2: String): Int {
        return compareNatural(s1, s2, true, null)
    }

    /**
     * Compares two strings while ignoring case differences naturally using a super fast algorithm that only supports ASCII (a-z A-Z).
     *
     * @param s1         string s1
     * @param s2         string s2
     * @return < 0 if s1 < s2, 0 if s1 == s2, > 0 if s1 > s2
     */
    private fun compareNaturalIgnoreCaseAscii(
        s1: String,
        s2: String
    ): Int {
        return compareNatural(s1, s2, false, null)
    }

    /**
     * Compares two strings naturally. The [Collator] if not null is used to compare non-digit chunks. Otherwise a super
     * simple (and fast) ascii algorithm is used (private char charAt compare).
     *
     * @param s1            string s1
     * @param s2            string s2
     * @param caseSensitive used of ascii algorithm only
     * @param collator      or null to use the ascii algorithm
     * @return < 0 if s1 < s2, 0 if s1 == s2, > 0 if s1 > s2
     */
    private fun compareNatural(
        s1: String, s2: String, caseSensitive: Boolean,
        collator: Collator?
    ): Int {
        val len1 = s1.length
        val len2 = s2.length
        var index1 = 0
        var index2 = 0
        // The loop ends with 0 only when both strings run out together after a numeric chunk. For
        // example, "x0" and "x00" compare equal, because both zero runs count as empty.
        outer@ while (index1 != len1 || index2 != len2) {
            if (index1 == len1) {
                // s1 is shorter
                return -1
            }
            if (index2 == len2) {
                // s2 is shorter
                return 1
            }
            var ch1 = s1[index1]
            var ch2 = s2[index2]
            // A number is only compared as a number when both sides are at a digit. A digit facing
            // a letter falls through to the character or collator comparison.
            if (Character.isDigit(ch1) && Character.isDigit(ch2)) {
                // ignore leading zeros
                var zeros1 = 0
                while (ch1 == '0') {
                    zeros1++
                    if (++index1 == len1) {
                        break
                    }
                    ch1 = s1[index1]
                }
                var zeros2 = 0
                while (ch2 == '0') {
                    zeros2++
                    if (++index2 == len2) {
                        break
                    }
                    ch2 = s2[index2]
                }

                // a number made only of zeros has no significant digits
                val empty1 = index1 == len1 || !Character.isDigit(ch1)
                val empty2 = index2 == len2 || !Character.isDigit(ch2)
                if (empty1 && empty2) {
                    // both numbers are zero
                    continue
                } else if (empty1) {
                    return -1
                } else if (empty2) {
                    return 1
                }

                // the longer number wins; for equal lengths the first differing digit decides
                var result = 0
                // result keeps the first digit difference, and the length of the runs overrides
                // it. For "123" vs "129" it returns 3-9 = -6, while "99" vs "100" returns -1
                // because 100 has more digits.
                do {
                    if (result == 0) {
                        // compare digit char
                        result = ch1 - ch2
                    }

                    // next digit
                    index1++
                    index2++
                    if (index1 == len1 && index2 == len2) {
                        // numbers are equal, so compare leading zeros
                        return if (result == 0) zeros1 - zeros2 else result
                    }
                    if (index1 == len1) {
                        if (result == 0) {
                            return -1
                        }
                        // s2 has more digits, so it is the higher number
                        return if (!Character.isDigit(s2[index2])) result else -1
                    }
                    if (index2 == len2) {
                        if (result == 0) {
                            return 1
                        }
                        // s1 has more digits, so it is the higher number
                        return if (!Character.isDigit(s1[index1])) result else 1
                    }
                    ch1 = s1[index1]
                    ch2 = s2[index2]
                    val digit1 = Character.isDigit(ch1)
                    val digit2 = Character.isDigit(ch2)
                    if (!digit1 && !digit2) {
                        // numbers have the same length
                        if (result != 0) {
                            return result
                        }
                        // Both numbers are equal and both indexes now point at non-digit
                        // characters, so the outer loop resumes there.
                        continue@outer
                    }
                    if (!digit1) {
                        // s1's number is shorter
                        return -1
                    }
                } while (digit2)
                // s2's number is shorter
                return 1
            }
            if (collator != null) {
                // use collator to compare non-numeric chunks

                // search for end of chunk
                var end1 = index1
                // The first character is taken without a check, so a chunk is never empty. When
                // only the other side is at a digit, this side's digit starts the chunk.
                while (++end1 < len1 && !Character.isDigit(
                        s1[end1]
                    )
                ) {}

                // search for end of chunk
                var end2 = index2
                while (++end2 < len2 && !Character.isDigit(
                        s2[end2]
                    )
                ) {}

                // compare non-numeric chunks
                val str1 = s1.substring(index1, end1)
                val str2 = s2.substring(index2, end2)
                val res = collator.compare(str1, str2)
                if (res != 0) {
                    return res
                }

                // continue after non-numeric chunk
                index1 = end1
                index2 = end2
                continue
            }
            // Compares one character at a time inside a non-digit run, and returns to the outer
            // loop as soon as either side's next character is a digit.
            do {
                if (ch1 != ch2) {
                    if (caseSensitive) {
                        // fast dumb non-localized compare
                        return ch1 - ch2
                    }
                    // fast dumb non-localized ignore case
                    val upper1 = Character.toUpperCase(ch1)
                    val upper2 = Character.toUpperCase(ch2)
                    if (upper1 != upper2) {
                        val lower1 = Character.toLowerCase(upper1)
                        val lower2 = Character.toLowerCase(upper2)
                        if (lower1 != lower2) {
                            // The case-folded difference is returned, so 'B' vs 'a' gives 'b'-'a'
                            // = 1.
                            return lower1 - lower2
                        }
                    }
                }

                // next char
                index1++
                index2++
                if (index1 == len1 && index2 == len2) {
                    // strings are equal
                    return 0
                } else if (index1 == len1) {
                    // s2 is longer
                    return -1
                } else if (index2 == len2) {
                    // s1 is longer
                    return 1
                }
                ch1 = s1[index1]
                ch2 = s2[index2]
                val digit1 = Character.isDigit(ch1)
                val digit2 = Character.isDigit(ch2)
                // stop as soon as either next char is numeric
            } while (!digit1 && !digit2)
        }
        return 0
    }



    /**
     * Right-aligns padString to the given width, then turns every space into '0', including spaces
     * already in padString. lPad(5, "42") gives "00042". A longer padString is returned unpadded.
     */
    fun lPad(repetitions: Int, padString: String): String {
        var padString = padString
        padString = String.format("%" + repetitions + "s", padString)
        padString = padString.replace(' ', '0')
        return padString
    }

    /**
     * Always returns exactly maxLength characters, because rejected draws repeat the same
     * position. A maxLength of 0 or less gives "".
     */
    fun generateRandomString(maxLength: Int): String {
        val rand = Random()
        val result = StringBuilder()
        var unicode: Char
        var i = 0
        while (i < maxLength) {
            // nextInt(95) yields 0..94, so the codes drawn are the printable 32..126.
            unicode = (rand.nextInt(95) + 32).toChar()
            if (isInExcludeList(unicode.toString())) {
                // draw again for this position
                continue
            }
            result.append(unicode)
            i++
        }
        return result.toString()
    }

    private fun isInExcludeList(strChar: String): Boolean {
        // The list is rebuilt on every call. Its repeated entries do not change the result of
        // contains.
        var unicodeExcludeList = ArrayList<String>()
        unicodeExcludeList.add(" ")
        unicodeExcludeList.add("\"")
        unicodeExcludeList.add(",")
        unicodeExcludeList.add("<")
        unicodeExcludeList.add(">")
        unicodeExcludeList.add("?")
        unicodeExcludeList.add("^")
        unicodeExcludeList.add("}")
        unicodeExcludeList.add("{")
        unicodeExcludeList.add(":")
        unicodeExcludeList.add(";")
        unicodeExcludeList.add("`")
        unicodeExcludeList.add("'")
        unicodeExcludeList.add("(")
        unicodeExcludeList.add(")")
        unicodeExcludeList.add("·")
        unicodeExcludeList.add("ª")
        unicodeExcludeList.add("º")
        unicodeExcludeList.add("|")
        unicodeExcludeList.add("[")
        unicodeExcludeList.add("]")
        unicodeExcludeList.add("]")
        unicodeExcludeList.add("¿")
        unicodeExcludeList.add("?")
        unicodeExcludeList.add("^")
        unicodeExcludeList.add("`")
        unicodeExcludeList.add("~")
        return unicodeExcludeList.contains(strChar)
    }

    /**
     * Replace newlines with html break tags.
     * Supports newlines of the form: \n or \r\n.
     *
     * @param source a string possibly containing newlines.
     * @return a string with newlines replaced with html line breaks.
     */
    fun replaceNewlinesWithBreaks( source: String): String {
        // The alternation tries "\n" first, which fails at a '\r', so "\r\n" still becomes a
        // single break. A lone "\r" is left unchanged.
        val regex = Regex("\n|\r\n")
        return source.replace(regex, "<br />")
    }

    /**
     * Strip HTML tags from a string
     *
     * @param  text String containing potentially HTML tags
     * @return Given string with HTML tags replaced
     */
    fun stripHtml(text: String): String {
        // fromHtml also decodes entities such as &amp;, so the result is plain text, not just text
        // with the tags removed.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
