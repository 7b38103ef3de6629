/*
 * Shows a custom toast: an inflated layout whose text view carries the given text in the
 * configured toast text color, over a rounded background tinted with the app color at partial
 * opacity. show stores the text in a shared field, inflates the layout, then lets setToastText and
 * setToastColor style the same text view before a new Toast displays the layout.
 */
package com.quadevio.toeflsatactexamprep.ui.component.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings

class TMToast(val context: Context) : Toast(context) {
    var text = ""
    fun show(text: String, duration: Int) {
        this.text = text
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View =
            inflater.inflate(
                R.layout.testme_toast_layout,
                activity.findViewById<ViewGroup>(R.id.text_to_toast),
            )
        // setToastText reads the text field set above, so it must run after that assignment.
        setToastText(layout)
        setToastColor(layout)
        val toast = Toast(context)
        toast.view = layout
        toast.duration = duration
        toast.show()
    }

    private fun setToastText(layout: View) {
        val textView = layout.findViewById<TMTextView>(R.id.text_to_toast)
        textView.text = text
        textView.setTextColor(
            Color.parseColor(
                AppSettings.props.appearance.colors.customToastTextColor,
            ),
        )
    }

    private fun setToastColor(layout: View) {
        val appColor = AppSettings.appColor
        // For "#3366FF" this gives "3366FF" and then "#D93366FF", an eight-digit ARGB string that
        // parseColor accepts; this relies on appColor being # followed by six hex digits.
        val colorHex = appColor.substring(1)
        // Prefix the app color with a D9 alpha (~85% opacity)
        val toastColor = "#D9$colorHex"
        val textView = layout.findViewById<TextView>(R.id.text_to_toast)
        var drawable: Drawable?
        if (textView != null) {
            drawable =
                AppCompatResources.getDrawable(context, R.drawable.rounded_corners)
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawable, Color.parseColor(toastColor))
                textView.background = drawable
            }
        }
    }
}
