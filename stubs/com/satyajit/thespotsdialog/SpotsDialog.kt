// Stand-in for com.satyajit.thespotsdialog.SpotsDialog (a progress dialog with animated spots), which
// no registry serves. Written from the app's calls (ExtActivity.createSpotsWaitDialog):
// SpotsDialog.Builder().setContext(context).setTheme(style).build(), then setMessage/show/dismiss on
// the android.app.AlertDialog it returns.
package com.satyajit.thespotsdialog

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An AlertDialog (in the given theme) showing a row of spots that pulse one after the other, with
 * the message below them. The message area is hidden while no message is set.
 */
class SpotsDialog private constructor(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    class Builder {
        private var context: Context? = null
        private var themeResId: Int = 0

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setTheme(themeResId: Int): Builder {
            this.themeResId = themeResId
            return this
        }

        fun build(): AlertDialog {
            val ctx = context ?: throw IllegalStateException("SpotsDialog.Builder needs setContext()")
            return SpotsDialog(ctx, themeResId)
        }
    }

    companion object {
        private const val SPOTS = 5
        private const val SPOT_DP = 10f
        private const val CYCLE_MS = 1200L
    }

    private val spots = ArrayList<View>()
    private val messageView: TextView
    private val animators = ArrayList<ValueAnimator>()

    init {
        val ctx = getContext()
        val density = ctx.resources.displayMetrics.density
        val spotSize = (SPOT_DP * density).toInt()
        val spotColor = themeColor(android.R.attr.colorAccent, Color.DKGRAY)

        val spotRow = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        repeat(SPOTS) {
            val spot = View(ctx)
            spot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(spotColor)
            }
            spot.alpha = 0.2f
            spotRow.addView(spot, LinearLayout.LayoutParams(spotSize, spotSize).apply {
                setMargins(spotSize / 2, 0, spotSize / 2, 0)
            })
            spots.add(spot)
        }

        messageView = TextView(ctx).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            visibility = View.GONE
        }

        val padding = (24 * density).toInt()
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(spotRow, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(messageView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = padding / 2
            })
        }
        setView(content)
    }

    override fun setMessage(message: CharSequence?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        spots.forEachIndexed { index, spot ->
            val animator = ValueAnimator.ofFloat(0.2f, 1f, 0.2f).apply {
                duration = CYCLE_MS
                startDelay = CYCLE_MS * index / SPOTS
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { spot.alpha = it.animatedValue as Float }
            }
            animators.add(animator)
            animator.start()
        }
    }

    override fun onStop() {
        animators.forEach { it.cancel() }
        animators.clear()
        spots.forEach { it.alpha = 0.2f }
        super.onStop()
    }

    private fun themeColor(attr: Int, fallback: Int): Int {
        val value = TypedValue()
        return if (getContext().theme.resolveAttribute(attr, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else fallback
    }
}
