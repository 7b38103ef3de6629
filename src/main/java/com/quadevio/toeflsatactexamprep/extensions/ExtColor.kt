package com.quadevio.toeflsatactexamprep.extensions

import android.graphics.Color

object ExtColor {

    /**
     * Scales the red, green and blue channels by factor and keeps alpha, e.g. 0.8f gives a colour
     * 20% darker.
     */
    fun darken(color: Int, factor: Float): Int {
        return Color.argb(
            Color.alpha(color),
            (Color.red(color) * factor).toInt().coerceIn(0, 255),
            (Color.green(color) * factor).toInt().coerceIn(0, 255),
            (Color.blue(color) * factor).toInt().coerceIn(0, 255)
        )
    }
}
