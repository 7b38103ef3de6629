/*
 * Supplies the rows of a subject spinner from a fixed array of strings, using the app's text color
 * and activity background color. getView builds every row. It hides empty strings, gives the row
 * at position 1 a rounded top border and the last row a rounded bottom border, and gives the last
 * row extra padding. getDropDownView inflates a tinted row when it can't recycle one, then hands
 * it to BaseAdapter's getDropDownView, which calls getView. It also replaces the popup container's
 * background with a rounded solid color. Each bind restores the cached original padding, so a
 * recycled view does not keep the last row's padding.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

class CustomSubjectSpinnerAdapter(
    applicationContext: Context,
    private val subjectOptions: Array<String>,
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(applicationContext)

    override fun getCount(): Int {
        return subjectOptions.size
    }

    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var view = convertView

        if (view == null) {
            val inflater = parent.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            // Inflating with a null root drops the row layout's own layout params. The background
            // tint is set only on a fresh view, and recycled views keep the one they already have.
            view = inflater.inflate(R.layout.subject_spinner_row, null)

            val backgroundColor = BaseActivity.getActivityBackgroundColor(AppSettings.context)
            // Color.parseColor throws IllegalArgumentException if the color string is not in a
            // format it accepts.
            val backgroundColorParsed = Color.parseColor(backgroundColor)

            view.setBackgroundColor(backgroundColorParsed)
        }

        val dropDownView = super.getDropDownView(position, view, parent)

        // The popup list's parent is the container that gets the rounded background. This runs
        // again each time a dropdown row is bound.
        if (parent.parent != null) {
            roundCorners(parent)
        }

        return dropDownView
    }

    private fun roundCorners(
        parent: ViewGroup,
    ) {
        val backgroundColor = BaseActivity.getActivityBackgroundColor(AppSettings.context)
        val backgroundColorParsed = Color.parseColor(backgroundColor)
        val view = parent.parent as View
        // Two identical gradient colors produce a solid fill, and the drawable is used only for
        // its 10 dp corner radius.
        val colors = intArrayOf(backgroundColorParsed, backgroundColorParsed)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            cornerRadius = ExtScreen.dp2px(10).toFloat()
        }
        view.background = gradientDrawable
    }

    override fun getView(
        i: Int,
        convertView: View?,
        viewGroup: ViewGroup,
    ): View {

        var view = convertView

        if (view == null) {
            view = inflater.inflate(R.layout.subject_spinner_row, viewGroup, false)
        }

        val tvSubject: TextView = view!!.findViewById(R.id.subject)
        // The padding from the inflated layout is stored on the view under the R.id.subject key
        // the first time the view is bound. Later binds read it back, so padding enlarged for the
        // last row is undone when the view is recycled for another position.
        val defaultPadding = (tvSubject.getTag(R.id.subject) as? IntArray)
            ?: intArrayOf(tvSubject.paddingLeft, tvSubject.paddingTop, tvSubject.paddingRight, tvSubject.paddingBottom)
                .also { tvSubject.setTag(R.id.subject, it) }
        tvSubject.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3])
        tvSubject.setTextColor(Color.parseColor(AppSettings.props.appearance.colors.appTextColor))
        tvSubject.text = subjectOptions[i]

        // Empty entries are hidden rather than removed, so they still count toward getCount and
        // position indexes.
        if (subjectOptions[i].isEmpty()) {
            tvSubject.visibility = View.GONE
        } else {
            tvSubject.visibility = View.VISIBLE
        }

        setListItemRoundedCorners(tvSubject, i)

        // Runs after the background is set and overrides the restored padding with 10 sp on every
        // side for the final row only.
        if (i == subjectOptions.size - 1) {
            val padding =  ExtScreen.sp2px(10F)
            tvSubject.setPadding(padding, padding, padding, padding)
        }

        return view
    }

    private fun setListItemRoundedCorners(
        tvSubject: TextView,
        i: Int,
    ) {
        // Position 1 is checked first, so in a two-item array it gets the top border even though
        // it is also the last row. Position 0 falls to the plain background unless it is the only
        // row, in which case it gets the bottom border.
        if (i == 1) {
            tvSubject.setBackgroundResource(R.drawable.rounded_border_top)
        } else if (i == subjectOptions.size - 1) {
            tvSubject.setBackgroundResource(R.drawable.rounded_border_bottom)
        } else {
            val backgroundColor = BaseActivity.getActivityBackgroundColor(AppSettings.context)
            val backgroundColorParsed = Color.parseColor(backgroundColor)
            tvSubject.setBackgroundColor(backgroundColorParsed)
        }
    }
}
