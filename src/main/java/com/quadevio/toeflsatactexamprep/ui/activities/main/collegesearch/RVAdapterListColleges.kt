/*
 * Binds a mutable list of colleges to rows that show the college name and a styled button that
 * opens the college's URL in a browser. The Context comes from the RecyclerView when the adapter
 * is attached, and binding and URL launching both dereference it with !!, so they depend on that
 * attach having happened. Each ViewHolder styles its button once, when it is created, while
 * onBindViewHolder only sets the text, the colour and the click listener. removeItem changes the
 * list passed in and tells the RecyclerView which rows moved.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.College
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton

class RVAdapterListColleges(private val colleges: MutableList<College>) :
    RecyclerView.Adapter<RVAdapterListColleges.CollegeViewHolder>() {
    private var context: Context? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.context = recyclerView.context
    }

    override fun getItemCount(): Int {
        return colleges.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, i: Int
    ): CollegeViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.testme_list_colleges, viewGroup, false
        )
        return CollegeViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: CollegeViewHolder, position: Int) {
        val appTextColor = BaseActivity.getAppTextColor(
            context!!
        )

        val college = colleges[position]
        // Holders are recycled, so a row without a URL must clear its listener; otherwise it would
        // keep the previous college's link.
        if (college.url != null) setButtonClickListener(
            college.url!!, viewHolder.urlButton
        ) else viewHolder.urlButton.setOnClickListener(null)
        viewHolder.tvCollegeText.text = college.college
        viewHolder.tvCollegeText.setTextColor(Color.parseColor(appTextColor))
    }

    private fun setButtonClickListener(url: String, button: TMButton) {
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An empty URL makes the button do nothing on click.
                if (url.isNotEmpty()) {
                    gotoSchoolUrl(url)
                }
            }
        })
    }

    private fun gotoSchoolUrl(schoolUrl: String) {
        val url =
            if (schoolUrl.contains(
                    "http://"
                ) || schoolUrl.contains("https://")
            ) schoolUrl else "http://$schoolUrl"
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context!!.startActivity(i)
    }

    fun removeItem(position: Int) {
        colleges.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows after the removed one so their positions update; with 5 items, removing
        // position 1 leaves itemCount 4, so the range is (1, 3).
        notifyItemRangeChanged(position, itemCount - position)
    }

    class CollegeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val urlButton: TMButton = itemView.findViewById<TMButton>(R.id.btnCollege)

        init {
            // Runs after urlButton is set but before tvCollegeText is, because properties and init
            // blocks initialise in declaration order.
            configureButton(urlButton)
        }

        val tvCollegeText: TextView = itemView.findViewById<TextView>(R.id.tvCollegeText)
    }

    companion object {

        private fun configureButton(urlButton: TMButton) {

            urlButton.text = TMLocale.getStringResourceByResId(R.string.community_collegesearch_button_goto)
            urlButton.setTextColor(Color.WHITE)
            urlButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            urlButton.cornerRadius =
                AppSettings.props.appearance.buttonCornerRadius

            urlButton.pHeight = 40

            urlButton.gradientStartColor =
                AppSettings.appColor
            urlButton.gradientEndColor = AppSettings.appColor

            // applyStyle is called last, after the text, colours, size, radius and height are set.
            urlButton.applyStyle()
        }
    }
}
