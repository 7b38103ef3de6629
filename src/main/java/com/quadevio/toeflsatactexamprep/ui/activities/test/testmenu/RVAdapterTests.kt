/*
 * Drives a RecyclerView list with one round button per test, labelled with the test's level
 * number. Only the first row shows the subject-level text. While binding, each button gets a tag
 * "1@<testId>@<isListening>", and that tag is parsed to build a bundle holding a serialized
 * TransferJson. BaseActivity.setOnTouchListener attaches this bundle, with "AUDIOLESSON" or
 * "TEST", to the row's card. A click on the button replays a touch down and up on the card, so
 * navigation runs through the card's listener. The JSON helper and subject service come from Hilt
 * entry points in init, before any binding uses them.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.databinding.TestmeListTestsBinding
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.app.Dependencies as UIDependencies
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton

import dagger.hilt.android.EntryPointAccessors

class RVAdapterTests(
    private val tests: MutableList<TestDTO>,
    private val timerPreference: Int,
    private var strSubjectLevelText: String,
    private val cardViewBackColor:String,
    private val textColor:String,
    private val darkMode:Boolean,
    private val border
    : GradientDrawable
) : RecyclerView.Adapter<RVAdapterTests.TestViewHolder>() {
    /**
     * Set in setDependencies from the constructor's init block. Binding before that would throw
     * for these lateinit fields.
     */
    private lateinit var tmJson: TMJson
    private lateinit var testSubjectService: TestSubjectService

    init { setDependencies() }
    private fun setDependencies(){
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java)
        val uiHiltEntryPoint =
            EntryPointAccessors.fromApplication(AppSettings.context, UIDependencies.IEntryPoint::class.java)

        tmJson = hiltEntryPoint.tmJson()
        testSubjectService = uiHiltEntryPoint.testSubjectService()
    }
    override fun getItemCount() = tests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder {
        return TestViewHolder(
            TestmeListTestsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false),
            textColor, cardViewBackColor, darkMode, border)
    }

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        // Only position 0 shows the subject-level text. Other positions bind an empty string and
        // the field keeps its value.
        val subjectLevelText = if (position == 0) strSubjectLevelText else ""

        holder.binding.strSubjectLevelText = subjectLevelText

        setButtonSettings(holder.binding.btnTest, holder.binding.adapterCardView, position)
    }
    /**
     * setTestButtonSettings must run first because it writes the tag parsed below. applyStyle puts
     * the settings (the level number as text, size, colours) on the button.
     */
    private fun setButtonSettings(button: TMButton, cvTest: CardView, position: Int) {
        setTestButtonSettings(button, position)
        setButtonGeneralSettings(button)
        button.applyStyle()

        // With the tag "1@42@1", parameter is "42" and arg is 1.
        val parameter = button.tag.toString().split("@")[1]
        val arg = button.tag.toString().split("@")[2].toInt()
        val bundle = createTestActivityBundle(parameter, arg)
        // Only arg 1 picks the audio lesson screen. Any other value opens the test screen.
        val activityName = if (arg == 1) "AUDIOLESSON" else "TEST"

        // A synthetic down, then an up posted to the main looper, lets the card's own touch
        // listener handle the press and start the activity.
        button.setOnClickListener {
            ExtView.triggerTouchActionDown(cvTest)

            Handler(Looper.getMainLooper()).postDelayed({
                ExtView.triggerTouchActionUp(cvTest)
            }, 0)
        }
        BaseActivity.setOnTouchListener(cvTest, activityName, bundle)
    }
    private fun createTestActivityBundle(argument:String, listening:Int): Bundle {
        val bundle = Bundle()
        val activityName = if(listening == 1) "AUDIOLESSON" else "TEST"
        // The test id string fills the first two constructor arguments, together with the activity
        // name and the adapter's timer preference.
        val json = TransferJson(argument, argument, activityName, timerPreference)
        bundle.putString("transferJson", tmJson.serializeResultsBundle(json))
        return bundle
    }
    private fun setTestButtonSettings(button: TMButton, position: Int) {
        val test = tests[position]
        button.id = test.testId
        // Button diameter comes from the appearance properties, using the tablet value on tablets
        // and the phone value elsewhere.
        var size = if(ExtActivity.isTablet(AppSettings.context))
            AppSettings.props.appearance.buttonCircle_tablet
        else
            AppSettings.props.appearance.buttonCircle_phone
        button.pWidth = size
        button.pHeight = size
        button.fontSize = 25
        button.fontWeight = Typeface.DEFAULT_BOLD
        button.text = test.testLevelNumber.toString()
        button.horizontalTextGravity = 1
        button.gradientStartColor = AppSettings.appColor
        button.gradientEndColor = AppSettings.appColor

        val testSubject = testSubjectService.getTestSubject(test.testSubjectId)
        // Null when the subject service finds no subject for the test's subject id.
        val ilistening:Int? = testSubject?.isListening
        // Tag format: "1@<testId>@<isListening>"
        button.tag = 1.toString()+"@" + button.id + "@" + ilistening.toString()
    }
    private fun setButtonGeneralSettings(button: TMButton) {
        button.horizontalTextGravity = 1
        button.marginRight = 0
        button.pPaddingRight = ExtScreen.dp2px(30)
        button.cornerRadius = 100
        button.drawablePadding = 25
        button.image = ""
    }
    /**
     * Colours, the dark-mode border and the label text are applied once when the holder is
     * created. They are not reapplied on each bind.
     */
    class TestViewHolder(
        val binding: TestmeListTestsBinding,
        textColor:String,
        cardViewBackColor:String,
        darkMode:Boolean,
        border
        : GradientDrawable)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            if(darkMode)
                binding.adapterCardView.setBackground(border)
            binding.btnTest.setTextColor(Color.parseColor(textColor))
            binding.adapterCardView.setCardBackgroundColor(Color.parseColor(cardViewBackColor))
            binding.tvTestText.setTextColor(Color.parseColor(AppSettings.appColor))
            binding.tvTestText.text = TMLocale.getStringResourceByResId(R.string.testmebuttonlist_textview_testtext)
        }
    }

    /**
     * Rebinds every row from index to the end so positions shift. With 5 items, removing index 1
     * notifies range (1, 3). Removing index 0 makes the new first row show the subject-level text.
     */
    fun removeItem(index: Int){
        tests.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, itemCount - index)
    }
}
