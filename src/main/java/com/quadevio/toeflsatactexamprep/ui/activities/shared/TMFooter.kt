/*
 * Wires the bottom menu of whichever activity hosts it. A caller assigns the weak activity and
 * footerBinding references, then calls setFooterMenu. It records the activity's name and builds an
 * icon table and a label table under the same keys. It attaches listeners: four entries start
 * activities, while the user entry opens the drawer. It then shows the menu in the activity
 * background colour and finally tints and disables the entry matching the current activity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.getActivityName
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.listeners.IWaitingDialog
import com.quadevio.toeflsatactexamprep.ui.activities.resources.ResourcesActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import java.lang.ref.WeakReference
import java.util.Hashtable
import javax.inject.Inject

class TMFooter @Inject constructor() {

    /**
     * Taken from the host activity in setFooterMenu, where the cast throws ClassCastException if
     * the activity does not implement IWaitingDialog.
     */
    private var waitingDialog: IWaitingDialog? = null

    /**
     * Filled by getActivityName; disableActiveButton matches it against the menu keys, and a name
     * matching no case highlights nothing.
     */
    private var activityName: String = ""

    /**
     * Must be assigned before setFooterMenu; each builder dereferences it with !!, so a cleared
     * reference throws NullPointerException.
     */
    lateinit var footerBinding: WeakReference<FootermenuBinding>

    lateinit var dialog: AlertDialog

    /**
     * Host activity; must be assigned before setFooterMenu and must still be alive while it runs.
     */
    lateinit var activity: WeakReference<Activity>

    /**
     * The tables come first because listeners and highlighting both look views up by key.
     * Highlighting runs last so its app-colour tint lands after the icon and text colours applied
     * while building the tables.
     */
    fun setFooterMenu() {
        activityName = activity.get()!!.getActivityName()

        // Activity should implement this interface
        waitingDialog = activity.get() as IWaitingDialog

        //Generate application menu buttons and menu buttons text lists.
        val buttonsImagesList = generateButtonsImagesList()
        val buttonsTextList = generateButtonsTextList()

        //Enable the onClick event for each button on the menu
        setFooterMenuButtons(buttonsImagesList, buttonsTextList)

        //Set the weight sum of the application menu
        setMainMenuWeightSum(footerBinding.get())

        //Show the main menu
        footerBinding.get()!!.llMainMenu.visibility = View.VISIBLE

        //Set the background color of the bottom menu.
        val activityBackgroundColor = BaseActivity.getActivityBackgroundColor(activity.get()!!.baseContext)
        // Color.parseColor throws IllegalArgumentException when the stored colour string is not a
        // format it accepts, such as #RRGGBB.
        footerBinding.get()!!.llMainMenu.setBackgroundColor(Color.parseColor(activityBackgroundColor))

        //Highlight and disable the active button
        disableActiveButton(buttonsImagesList, buttonsTextList)
    }

    /**
     * Colours all five footer icons and indexes them by key; generateButtonsTextList,
     * setFooterMenuButtons and disableActiveButton rely on these same keys.
     */
    private fun generateButtonsImagesList(
    ): Hashtable<String, ImageView> {
        val btnTests = footerBinding.get()!!.btnTests
        val btnRecords = footerBinding.get()!!.btnRecords
        val btnCollegeSearch = footerBinding.get()!!.btnCollegeSearch
        val btnResources = footerBinding.get()!!.btnResources
        val btnUser = footerBinding.get()!!.btnUser
        ExtView.setIconColor(btnTests)
        ExtView.setIconColor(btnRecords)
        ExtView.setIconColor(btnCollegeSearch)
        ExtView.setIconColor(btnResources)
        ExtView.setIconColor(btnUser)

        val tmFooterButtonList = Hashtable<String, ImageView>()
        tmFooterButtonList["testtypemenu"] = btnTests
        tmFooterButtonList["records"] = btnRecords
        tmFooterButtonList["collegesearch"] = btnCollegeSearch
        tmFooterButtonList["resources"] = btnResources
        tmFooterButtonList["user"] = btnUser
        return tmFooterButtonList
    }

    /**
     * Reformats all five labels through setTextView and indexes them under the keys used for the
     * icons.
     */
    private fun generateButtonsTextList(
    ): Hashtable<String, TMTextView> {
        val tvMainMenuTests = footerBinding.get()!!.tvMainMenuTests
        setTextView(tvMainMenuTests)
        val tvMainMenuRecords = footerBinding.get()!!.tvMainMenuRecords
        setTextView(tvMainMenuRecords)
        val tvMainMenuCollegeSearch = footerBinding.get()!!.tvMainMenuCollegeSearch
        setTextView(tvMainMenuCollegeSearch)
        val tvMainMenuResources = footerBinding.get()!!.tvMainMenuResources
        setTextView(tvMainMenuResources)
        val tvMainMenuUser = footerBinding.get()!!.tvMainMenuUser
        setTextView(tvMainMenuUser)

        val tmFooterTextList = Hashtable<String, TMTextView>()

        tmFooterTextList["testtypemenu"] = tvMainMenuTests
        tmFooterTextList["records"] = tvMainMenuRecords
        tmFooterTextList["collegesearch"] = tvMainMenuCollegeSearch
        tmFooterTextList["resources"] = tvMainMenuResources
        tmFooterTextList["user"] = tvMainMenuUser
        return tmFooterTextList
    }

    /**
     * Each space becomes a line break, so "College Search" renders as two lines. A second call
     * changes nothing because no spaces remain; the app text colour is then applied.
     */
    private fun setTextView(tv: TextView) {
        val textColor = BaseActivity.getAppTextColor(AppSettings.context)
        val menuTest = tv.text.toString()
        val multilineTest = menuTest.replace(" ", "\n")
        tv.text = multilineTest
        tv.setTextColor(Color.parseColor(textColor))
    }

    private fun setFooterMenuButtons(
        buttonsList: Hashtable<String, ImageView>,
        textList: Hashtable<String, TMTextView>
    ) {
        // Wires nothing once the activity has been collected.
        if (activity.get() == null) return

        // The four navigation entries start their target activity; the user entry is separate
        // because it opens the navigation drawer instead.
        setButton(activity.get()!!, TestTypeMenuActivity::class.java, buttonsList["testtypemenu"], textList["testtypemenu"])
        setButton(activity.get()!!, RecordsActivity::class.java, buttonsList["records"], textList["records"])
        setButton(activity.get()!!, CollegeSearchActivity::class.java, buttonsList["collegesearch"], textList["collegesearch"])
        setButton(activity.get()!!, ResourcesActivity::class.java, buttonsList["resources"], textList["resources"])
        setUserButton(activity.get()!!, buttonsList["user"], textList["user"])
    }

    /**
     * A weightSum of 1.0 makes each child's layout weight a fraction of the row; for example, a
     * child with weight 0.2 takes a fifth.
     */
    private fun setMainMenuWeightSum(footerBinding: FootermenuBinding?) {
        val mainLayoutWeightSum = 1.0F
        footerBinding!!.llMainMenu.weightSum = mainLayoutWeightSum
    }

    private fun disableActiveButton(
        buttonsList: Hashtable<String, ImageView>,
        textviewsList: Hashtable<String, TMTextView>
    ) {
        // "testmenu" and "testtypemenu" both highlight the tests entry. The "progress" and
        // "importexport" keys are not put in these tables, so those lookups give null and
        // highlightSelectedIcon returns at once.
        when (activityName) {
            "testmenu", "testtypemenu" -> highlightSelectedIcon(
                buttonsList["testtypemenu"],
                textviewsList["testtypemenu"]
            )
            "progress" -> highlightSelectedIcon(
                buttonsList["progress"],
                textviewsList["progress"]
            )
            "records" -> highlightSelectedIcon(
                buttonsList["records"],
                textviewsList["records"]
            )
            "collegesearch" -> highlightSelectedIcon(
                buttonsList["collegesearch"],
                textviewsList["collegesearch"]
            )
            "resources" -> highlightSelectedIcon(
                buttonsList["resources"],
                textviewsList["resources"]
            )
            "importexport" -> highlightSelectedIcon(
                buttonsList["importexport"],
                textviewsList["importexport"]
            )
        }

    }

    /**
     * Icon and label both launch the same target. A missing icon skips the entry; if the icon
     * exists, the label must too, or !! throws NullPointerException.
     */
    private fun setButton(
        callingActivity: Activity,
        targetActivity: Class<*>,
        ivButton: ImageView?, tvButton: TMTextView?
    ) {
        if (ivButton == null) return

        ivButton.setOnClickListener {
            buttonOnClick(callingActivity, targetActivity)
        }

        tvButton!!.setOnClickListener {
            buttonOnClick(callingActivity, targetActivity)
        }
    }

    /**
     * Starts the target with a plain intent and no flags on every tap; the current screen's own
     * entry is disabled by highlightSelectedIcon when its name matches.
     */
    private fun buttonOnClick(callingActivity: Activity, targetActivity: Class<*>) {
        callingActivity.startActivity(
            Intent(
                callingActivity,
                targetActivity
            )
        )
    }

    /**
     * Layouts without drawer_layout get no user listener; when the drawer exists, both the icon
     * and the label are required.
     */
    private fun setUserButton(activity: Activity, ivUser: ImageView?, tvUser: TMTextView?) {
        val mDrawerLayout =
            activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout?
        if (mDrawerLayout == null) return

        ivUser!!.setOnClickListener {
            openDrawer(mDrawerLayout, activity)
        }

        tvUser!!.setOnClickListener {
            openDrawer(mDrawerLayout, activity)
        }

    }

    /**
     * Plays the button sound first, then slides the drawer in from the end edge, which is the
     * right side in left-to-right layouts.
     */
    private fun openDrawer(mDrawerLayout: DrawerLayout, activity: Activity) {
        ExtSound.playButtonSound(activity.baseContext)
        mDrawerLayout.openDrawer(Gravity.END)
    }

    /**
     * Tints icon and label with the app colour and disables them, so the current screen's entry
     * ignores taps. A null label is tolerated, but a null icon skips everything.
     */
    private fun highlightSelectedIcon(
        ivSelectedOption: ImageView?,
        tvSelectedOption: TMTextView?
    ) {
        if (ivSelectedOption == null) return

        val appColor = AppSettings.appColor
        ivSelectedOption.setColorFilter(Color.parseColor(appColor))
        ivSelectedOption.isEnabled = false
        if (tvSelectedOption != null) tvSelectedOption.setTextColor(Color.parseColor(appColor))
        if (tvSelectedOption != null) tvSelectedOption.isEnabled = false
    }
}
