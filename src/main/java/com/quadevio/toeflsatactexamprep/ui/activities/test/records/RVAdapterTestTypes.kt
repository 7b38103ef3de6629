/*
 * Lists test types as tappable text rows, and selecting one asks the IRecords listener to show a
 * working dialog and load that type's records. The adapter keeps the selected position and a list
 * of every bound TextView. A click clears the highlight on all collected views and then highlights
 * the tapped row. On first display, a row reading "SAT" is clicked automatically.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.databinding.TestmeListRecordsTesttypesBinding
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

class RVAdapterTestTypes(
    private val testTypes: List<TestTypeDTO>,
    private val listener: IRecords,
    pTextColor: String,
) : RecyclerView.Adapter<RVAdapterTestTypes.TestTypeViewHolder>() {

    private val textColor = pTextColor.toColorInt()
    /**
     * Each bind appends its TextView, so recycled views can appear more than once. Clearing the
     * highlight over the whole list still only touches views that have been bound.
     */
    private val textViews = arrayListOf<TextView>()
    /**
     * Stays NO_POSITION until the first click, which is what enables the automatic SAT selection.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return testTypes.size
    }

    override fun onBindViewHolder(testTypeViewHolder: TestTypeViewHolder, position: Int) {
        val binding = testTypeViewHolder.binding

        textViews.add(binding.tvTestType)

        binding.tvTestType.apply {
            setTestTypeTextView(this, position)
        }
    }

    private fun setTestTypeTextView(tvTestType: TextView, position: Int) {
        tvTestType.text = testTypes[position].testTypeName
        tvTestType.setTextColor(textColor)
        // Every bind sets the row's highlight from the current selection, clearing any left on a recycled view.
        setLinkColor(tvTestType, if (position == selectedPosition) 1 else 0)

        tvTestType.setOnClickListener {
            // The selection is stored before loading so later binds of this row keep the
            // highlight.
            selectedPosition = position
            listener.showWorkingDialog()
            listener.loadRecords(testTypes[position])
            for (textView: TextView in textViews) {
                setLinkColor(textView, 0)
            }
            setLinkColor(tvTestType, 1)
        }

        // A row whose text is exactly "SAT" is selected on bind, which loads its records. This
        // happens only while no row has been selected yet.
        if (tvTestType.text == "SAT" && selectedPosition == RecyclerView.NO_POSITION) {
            tvTestType.performClick()
        }
    }

    /**
     * A value of 0 removes the background and uses the theme's link colour. Any other value shows
     * the bottom-border drawable and the app colour.
     */
    private fun setLinkColor(textView: TextView, tvColor: Int) {
        val linkColor = AppSettings.props.appearance.colors.textLinkColor.toColorInt()
        val appColor = AppSettings.appColor.toColorInt()
        val drawable = AppCompatResources.getDrawable(textView.context, R.drawable.textview_bottom_border)
        textView.background = if (tvColor == 0) null else drawable
        textView.setTextColor(if (tvColor == 0) linkColor else appColor)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TestTypeViewHolder {
        val binding = TestmeListRecordsTesttypesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        return TestTypeViewHolder(binding)
    }

    class TestTypeViewHolder(val binding: TestmeListRecordsTesttypesBinding) : RecyclerView.ViewHolder(binding.root)
}
