/*
 * Orders values by their toString text so that digit runs compare as numbers, putting "item9"
 * before "item10". compare walks both strings with charAt, which yields NUL past the end, and
 * skips spaces and zeros before each position. Where both strings reach digits, it hands those
 * digit runs to compareRight; otherwise it compares single chars.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.string

import java.util.Comparator

class NaturalOrderComparator: Comparator<Any> {

    companion object {
        // Returns NUL past the end of the string
        fun charAt(s: String, i: Int): Char {
            return if (i >= s.length) 0.toChar() else s[i]
        }
    }

    /**
     * Compares two digit runs, each read from its start. The longer run wins, and for runs of
     * equal length the first differing digit, kept in bias, decides. For example, with "12" vs
     * "9", bias becomes -1 at '1' vs '9', then '2' meets NUL, so the result is +1.
     */
    private fun compareRight(a: String, b: String): Int {
        var ia = 0
        var ib = 0

        var bias = 0
        while (true) {
            val ca = charAt(a, ia)
            val cb = charAt(b, ib)

            if (!Character.isDigit(ca)
                && !Character.isDigit(cb)
            ) {
                return bias
            } else if (!Character.isDigit(ca)) {
                return -1
            } else if (!Character.isDigit(cb)) {
                return +1
            } else if (ca < cb) {
                if (bias == 0) {
                    bias = -1
                }
            } else if (ca > cb) {
                if (bias == 0)
                    bias = +1
            } else if (ca.code == 0 && cb.code == 0) {
                return bias
            }

            ia++
            ib++
        }
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1.toString()
        val b = o2.toString()
        var ia = 0
        var ib = 0
        var nza: Int
        var nzb: Int
        var ca: Char
        var cb: Char

        while (true) {
            // Zero counts restart on each pass, so only zeros skipped just before both ends reach
            // the tie-break. Spaces are dropped entirely, which makes "a b" equal to "ab".
            nza = 0
            nzb = 0
            ca = charAt(a, ia)
            cb = charAt(b, ib)

            // Skip over leading spaces or zeros
            while (Character.isSpaceChar(ca) || ca == '0') {
                if (ca == '0') {
                    nza++
                } else {
                    // Only count consecutive zeroes
                    nza = 0
                }
                ca = charAt(a, ++ia)
            }

            while (Character.isSpaceChar(cb) || cb == '0') {
                if (cb == '0') {
                    nzb++
                } else {
                    // Only count consecutive zeroes
                    nzb = 0
                }
                cb = charAt(b, ++ib)
            }

            // Process run of digits
            if (Character.isDigit(ca)
                && Character.isDigit(cb)
            ) {
                val bias = compareRight(a.substring(ia), b.substring(ib))
                if (bias != 0) {
                    return bias
                }
            }

            // When both strings have ended, the one with more trailing zeros ranks later, so "a0"
            // vs "a" returns 1.
            if (ca.code == 0 && cb.code == 0) {
                // The strings compare the same. Perhaps the caller
                // will want to call strcmp to break the tie.
                return nza - nzb
            }

            if (ca < cb) {
                return -1
            } else if (ca > cb) {
                return +1
            }

            ++ia
            ++ib
        }
    }
}
