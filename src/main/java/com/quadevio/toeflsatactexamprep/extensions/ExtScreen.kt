/*
 * Measures the window and system bars and converts between dp, sp and pixels. Metrics come from a
 * passed Context or from the app-wide AppSettings.context. The JvmName wrappers expose extension
 * functions as ordinary functions taking the receiver as a parameter.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import androidx.window.layout.WindowMetricsCalculator
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import kotlin.math.roundToInt

object ExtScreen {

    @JvmName("screenMetricsOf")
    fun screenMetrics(context: Context) = context.screenMetrics()
    fun Context.screenMetrics(): Ext.ScreenMetrics<Int> {
        // Throws ClassCastException unless the context is an Activity. The bounds describe the
        // current window, which can be smaller than the display in split-screen.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this as Activity)
        val measure = metrics.bounds
        val screenWidth = measure.width()
        val screenHeight = measure.height()
        return Ext.ScreenMetrics(screenWidth, screenHeight)
    }

    @JvmName("statusBarHeightOf")
    fun statusBarHeight(resources: Resources) = resources.statusBarHeight()
    fun Resources.statusBarHeight(): Int {
        // A fixed 24 dp, not the real status bar height: at density 2.75 this gives 66 px.
        val displayHeight = 24 * displayMetrics.density
        return displayHeight.toInt()
    }

    fun Context.actionBarHeight(): Int {
        var result = 0
        val typedValue = TypedValue()
        // Returns 0 when the theme does not define actionBarSize.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            result = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        return result
    }

    @JvmName("softButtonsBarHeightOf")
    fun softButtonsBarHeight(context: Context) = context.softButtonsBarHeight()
    fun Context.softButtonsBarHeight(): Int {
        val orientation = resources.configuration.orientation
        val heightResource =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape"
        // Looks up the framework navigation bar dimension by name; an id of 0 means it was not
        // found and the result is 0.
        val resourceId = resources.getIdentifier(
            /* name = */ heightResource,
            /* defType = */ "dimen",
            /* defPackage = */ "android"
        )
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun dp2px(dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (dp * (AppSettings.context.resources.displayMetrics.density) + 0.5f).toInt()
    }

    fun px2dp(px: Float, context: Context): Int {
        val metrics = context.resources.displayMetrics
        val dpi = metrics.densityDpi
        // 160 dpi is the baseline where 1 dp equals 1 px, so 100 px at 480 dpi gives 33 dp after
        // truncation.
        val dp = px / (dpi.toFloat() / 160)
        return dp.toInt()
    }

    fun sp2px(sp: Float): Int {
        // Scaled by the user's font size setting; the fractional pixel is truncated.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            AppSettings.context.resources.displayMetrics
        ).toInt()
    }

    fun getDensity(context: Context): Int {
        // The density is scaled by 100 and rounded, so 2.625 becomes 263.
        val density = context.resources.displayMetrics.density * 100
        return density.roundToInt()
    }
}
