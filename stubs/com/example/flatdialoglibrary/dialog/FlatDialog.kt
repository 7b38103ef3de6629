// Stand-in for com.example.flatdialoglibrary.dialog.FlatDialog (a flat-styled dialog), which no
// registry serves. Written from the app's calls (TestTypeMenuActivity.showFlatDialog): FlatDialog(
// context), a builder chain of setTitle, setSubtitle, their colours, the background colour, the
// first button's text, colours and click listener (withFirstButtonListner), then show / dismiss.
package com.example.flatdialoglibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A dialog on a rounded, single-colour card: a bold title, a scrollable subtitle and one button.
 * Each setter returns the dialog so calls can be chained. The button does nothing until a listener
 * is set with [withFirstButtonListner]; the listener decides whether to dismiss.
 */
class FlatDialog(context: Context) : Dialog(context) {

    private val density = context.resources.displayMetrics.density
    private val card = GradientDrawable().apply {
        cornerRadius = 8 * density
        setColor(Color.WHITE)
    }
    private val buttonBackground = GradientDrawable().apply {
        cornerRadius = 4 * density
        setColor(Color.DKGRAY)
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(Color.BLACK)
        visibility = View.GONE
    }
    private val subtitleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.BLACK)
        visibility = View.GONE
    }
    private val firstButton = Button(context).apply {
        background = buttonBackground
        setTextColor(Color.WHITE)
        isAllCaps = false
        visibility = View.GONE
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = card
            setPadding(padding, padding, padding, padding)
            addView(titleView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val scroll = ScrollView(context).apply {
                addView(subtitleView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            addView(scroll, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                topMargin = padding / 2
            })
            addView(firstButton, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = padding
            })
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setTitle(title: String) = apply { titleView.showText(title) }

    fun setSubtitle(subtitle: String) = apply { subtitleView.showText(subtitle) }

    fun setTitleColor(color: Int) = apply { titleView.setTextColor(color) }

    fun setSubtitleColor(color: Int) = apply { subtitleView.setTextColor(color) }

    fun setBackgroundColor(color: Int) = apply { card.setColor(color) }

    fun setFirstButtonText(text: String) = apply {
        firstButton.text = text
        firstButton.visibility = View.VISIBLE
    }

    fun setFirstButtonTextColor(color: Int) = apply { firstButton.setTextColor(color) }

    fun setFirstButtonColor(color: Int) = apply { buttonBackground.setColor(color) }

    fun withFirstButtonListner(listener: View.OnClickListener) = apply { firstButton.setOnClickListener(listener) }

    /** Shows [text], or hides the view while the text is empty. */
    private fun TextView.showText(text: String) {
        this.text = text
        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
