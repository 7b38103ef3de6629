/*
 * Binds a mutable list of test types to card rows in a RecyclerView. For each row,
 * onBindViewHolder shows the upper-cased name on a randomly chosen background and colours the
 * card. It then attaches a touch listener that carries a bundle with the row's test type id under
 * "testTypeId" and the "TESTMENU" tag. The adapter changes the list it was given in removeItem, so
 * the caller's list shrinks along with the display.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.databinding.TestmeListTesttypesBinding
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

import java.util.Locale
import java.util.Random

class RVAdapterTestTypes(

    private val testTypes: MutableList<TestTypeDTO>,
    private val buttonsHeight: Int,
    private val darkMode: Boolean

) : RecyclerView.Adapter<RVAdapterTestTypes.TestTypesViewHolder>() {

    class TestTypesViewHolder(val binding: TestmeListTesttypesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return testTypes.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TestTypesViewHolder {
        val itemView: TestTypesViewHolder =
            TestmeListTesttypesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                .run { TestTypesViewHolder(this) }
        return itemView
    }

    override fun onBindViewHolder(holder: TestTypesViewHolder, position: Int) {

        val testType = testTypes[position]
        val tvName: TextView = holder.binding.tvTestType
        setTestTypeTextView(tvName, testType)

        // The bundle is built per bind, so each card's touch listener carries the id of the item
        // currently at this position.
        val bundle = createTestMenuActivityBundle(testType.testTypeId)
        val cvTestType: CardView = holder.binding.cvTestType
        setTestTypeCardView(cvTestType, bundle)
    }

    private fun setTestTypeCardView(cvTestType: CardView, bundle: Bundle) {
        val cardBackColor = BaseActivity.getCardViewBackColor(AppSettings.context)
        cvTestType.setCardBackgroundColor(Color.parseColor(cardBackColor))

        // The border gradient replaces the card background only in dark mode, after the card
        // colour has been set.
        if (darkMode) {
            cvTestType.background = BaseActivity.getBorderGradient()
        }

        BaseActivity.setOnTouchListener(cvTestType, "TESTMENU", bundle)
    }

    private fun createTestMenuActivityBundle(testTypeId: String): Bundle {
        val bundle = Bundle()
        bundle.putString("testTypeId", testTypeId)
        return bundle
    }

    private fun setTestTypeTextView(textView: TextView, testType: TestTypeDTO) {
        // Upper-casing uses the device's default locale, so the shown text can differ between
        // locales for the same name.
        textView.text = testType.testTypeName.uppercase(Locale.getDefault())
        textView.setBackgroundResource(getButtonBackDrawable())
        with(ExtView) { textView.configureTestTypeButton(buttonsHeight) }
    }

    /**
     * Randomly decide the background of the text view
     */
    private fun getButtonBackDrawable(): Int {
        // A new generator seeded from the clock is made on every bind, so a row's background is
        // picked again each time it is rebound rather than kept per item.
        val rand = with(ExtGeneric) { Random(System.currentTimeMillis()).nextInt(1..3) }
        // A draw of 1 or 2 picks the SAT or ACT drawable, and any other value falls to the TOEFL
        // one.
        return when (rand) {
            1 -> R.drawable.button_sat_background
            2 -> R.drawable.button_act_background
            else -> R.drawable.button_toefl_background
        }
    }

    fun removeItem(position: Int) {
        testTypes.removeAt(position)
        notifyItemRemoved(position)
        // After removal the items from position onward shift down by one, and the range covers all
        // of them, so they rebind. For example, with 5 items, removing position 2 leaves 4, and
        // the range (2, 2) rebinds positions 2 and 3. A position outside the list makes removeAt
        // throw IndexOutOfBoundsException.
        notifyItemRangeChanged(position, itemCount - position)
    }
}
