/*
 * Builds a slide-in navigation drawer around an existing Activity and handles its menu. setDrawer
 * must be called first: it stores the activity, uses it as the IDownloadTestsProcess delegate,
 * takes the shared dialog and moves the activity's root view inside a DrawerLayout. setupDrawer
 * then reads the menu strings, builds option and icon maps, adds a header with the session user's
 * picture and alias, and installs a DrawerArrayAdapter. After the first layout pass it adds the
 * footer and a click listener. The click listener turns list positions into navigation, data
 * resync, sharing or logout, and download callbacks are passed on to the delegate activity.
 */
package com.quadevio.toeflsatactexamprep.ui.component.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.isValidEmail
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtImage
import com.quadevio.toeflsatactexamprep.extensions.ExtImage.generateShareAppBitmapArray
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.HowToUseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.DownloadTestsUseCase
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.ResyncAllDataUseCase
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.app.Dependencies
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView

import dagger.hilt.android.EntryPointAccessors

import java.util.Hashtable
import java.util.Locale

import javax.inject.Inject

/**
 * The injected services are not used by the drawer itself; they are handed to
 * DrawerItemClickListener, which builds its download and resync use cases from them.
 */
class TMDrawer @Inject constructor(
	private val tmTest: TMTest,
	private val imageService: IImageService,
	private val answerService: IAnswerService,
	private val questionService: IQuestionService,
	private val testTypeService: ITestTypeService,
	private val testSubjectService: ITestSubjectService,
	private val testService: ITestService,
	private val downloadTests: DownloadTests
) : IDownloadTestsProcess {
	/**
	 * Each map describes one visible menu entry under the keys "option" and "icon", with the icon
	 * as a drawable resource id written as a string; setAdapter binds these same keys to the row
	 * views.
	 */
	private lateinit var optionsList: MutableList<java.util.HashMap<String, String>>
	private lateinit var tmEmail: TMEmail
	private lateinit var tmLocale: TMLocale
	/**
	 * This ListView, built on the application context, is only a starting value; initialize
	 * replaces it with the activity's left_drawer list.
	 */
	private var listView: ListView = ListView(AppSettings.context)
	private lateinit var header: ViewGroup
	private lateinit var options: Array<String>
	private lateinit var icons: IntArray
	private var darkMode: Boolean = false
	private var footerHeight: Int = 0
	/**
	 * startItem and endItem are inclusive indexes into both options and icons, so the visible menu
	 * is options[startItem..endItem].
	 */
	private var startItem: Int = 0
	private var endItem: Int = 0
	private var numberOfItems: Int = 0
	private lateinit var dialog: AlertDialog
	private lateinit var activity: Activity
	private lateinit var tmSession: TMSession
	/**
	 * Set in setDrawer by casting the activity, so any activity that gets a drawer must implement
	 * IDownloadTestsProcess or the cast throws ClassCastException.
	 */
	private lateinit var delegate: IDownloadTestsProcess
	private lateinit var footer: ViewGroup

	/**
	 * The dependency lookup happens at construction, so AppSettings.context must already hold the
	 * application context when this class is injected.
	 */
	init {
		setDependencies()
	}

	/**
	 * Two different Hilt entry points are read from the application: the locale and email helpers
	 * come from the common Dependencies, and the session comes from the UI Dependencies.
	 */
	private fun setDependencies() {
		val entryPoint: Dependencies.IEntryPoint =
			EntryPointAccessors.fromApplication(
				AppSettings.context,
				Dependencies.IEntryPoint::class.java
			)
		val testMeEntryPoint: com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies.IEntryPoint =
			EntryPointAccessors.fromApplication(
				AppSettings.context,
				com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies.IEntryPoint::class.java
			)
		tmLocale = testMeEntryPoint.tmLocale()
		tmEmail = testMeEntryPoint.tmEmail()
		tmSession = entryPoint.tmSession()
	}

	/**
	 * The order matters: initialize sets the index range and icons that createItemList reads, and
	 * the header is added before setAdapter because older Android versions reject ListView header
	 * views added after an adapter has been set.
	 */
	fun setupDrawer() {
		this.initialize()
		this.createItemList()
		this.addHeader()
		this.setAdapter()
		this.setTreeObserver()
	}

	/**
	 * This reads the lateinit activity, so setDrawer must have run first or an
	 * UninitializedPropertyAccessException is thrown.
	 */
	private fun initialize() {
		darkMode = BaseActivity.isDarkMode(AppSettings.context)
		options =
			AppSettings.context.resources.getStringArray(R.array.menuitems_array_default)
		startItem = 0
		endItem = options.size - 1

		icons = createIconsArray()
		// TestTypeMenuActivity hides the first entry (Home). For example, with seven menu strings
		// the range is 0..6 (seven items) by default and 1..6 (six items) here.
		if (activity.javaClass == TestTypeMenuActivity::class.java) {
			startItem = 1
			endItem = options.size - 1
		}
		numberOfItems = endItem - startItem + 1
		// This lookup only succeeds once setDrawer has placed the decor layout, which holds
		// left_drawer, into the window.
		listView = activity.findViewById(R.id.left_drawer)

		setDivider()

		val inflater = activity.layoutInflater
		// The list is passed as the parent only so its layout params are used; attachToRoot is
		// false because addHeader attaches the header through addHeaderView.
		header = inflater.inflate(
			R.layout.testme_drawer_header,
			listView,
			false
		) as ViewGroup
	}

	/**
	 * The divider is a horizontal gradient from background color to text color and back, so each
	 * 1-pixel line fades out at both edges.
	 */
	private fun setDivider() {
		val app_text_colors = intArrayOf(
			Color.parseColor(BaseActivity.getActivityBackgroundColor(AppSettings.context)),
			Color.parseColor(BaseActivity.getAppTextColor(AppSettings.context)),
			Color.parseColor(BaseActivity.getActivityBackgroundColor(AppSettings.context))
		)
		listView.divider = GradientDrawable(
			GradientDrawable.Orientation.RIGHT_LEFT,
			app_text_colors
		)
		listView.dividerHeight = 1
	}

	private fun createItemList() {
		this.optionsList = java.util.ArrayList()
		// The icons array has seven entries and is read with the same index, so the menu string
		// array must not hold more than seven entries or icons[i] throws. For example, with
		// startItem 1 the first map gets options[1] and icons[1] (the settings icon).
		for (i in startItem..endItem) {
			val item: java.util.HashMap<String, String> =
				java.util.HashMap()
			item["option"] = options[i]
			item["icon"] = icons[i].toString()
			optionsList.add(item)
		}
	} // End of function.

	private fun addHeader() {
		// A null data object and isSelectable = false keep the header from acting as a clickable
		// list row.
		listView.addHeaderView(header, null, false)
		configureHeader()
	} // End of function.

	private fun configureHeader() {
		// The header's picture and text are read from a new TMSession object's userSession.
		val myTMSession = TMSession()
		setHeaderPicture(myTMSession)
		val strTitle = getHeaderLoggedUserText(myTMSession)
		val drawerTitle =
			header.findViewById<TMTextView>(
				R.id.drawer_title
			)

		// If the header layout has no drawer_title view, the text and gradient are skipped without
		// error.
		if (drawerTitle != null) {
			drawerTitle.text = strTitle

			/* Gradient */
			val strColor2 = AppSettings.appColor
			val strColor1 = AppSettings.appColor
			ExtView.setGradient(drawerTitle, strColor2, strColor1)
		}
	} // End of function.

	/* Setea la imagen de perfil*/
	private fun setHeaderPicture(session: TMSession) {
		// The picture is a base64 string; when the session has none, the default picture from the
		// app properties is used.
		val userSession = session.userSession
		val strDefaultUserPicture = AppSettings.props.general.userPictureBkg
		showUserPicture(
			if (userSession.picture.isNotEmpty()) userSession.picture else strDefaultUserPicture,
			header
		)
	} // End of function.

	/* Setea el alias y el correo del usuario logueado*/
	private fun getHeaderLoggedUserText(session: TMSession): String {
		/* Alias */
		val loggedUserAlias = session.userSession.alias

		/* Email */
		val loggedUserEmail = session.userSession.email
		return loggedUserAlias + (if (loggedUserEmail.isValidEmail())
			("\n     \n     " + loggedUserEmail + "\n     ").trimIndent() else "")
	} // End of function.

	private fun setAdapter() {
		/* List of Hashtable keys applied to each item of the list. */
		val keys: Array<String> = arrayOf("icon", "option")

		/* List of view IDs to set the above hashtable values to. */
		val toId = intArrayOf(R.id.drawer_menuitem_icon, R.id.drawer_menuitem)

		// The row background and text colors are hex strings chosen by dark mode and passed to the
		// adapter with the dark-mode flag.
		var backgroundColor: String =
			AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark

		if (!this.darkMode) {
			backgroundColor = AppSettings.props.appearance.colors.mainLayoutBackgroundColor
		}

		var textColor: String = AppSettings.props.appearance.colors.appTextColorDark
		if (!this.darkMode) {
			textColor = AppSettings.props.appearance.colors.appTextColor
		}

		val adapter = DrawerArrayAdapter(
			activity,
			optionsList,
			R.layout.testme_drawer_list_item,
			keys,
			toId,
			backgroundColor,
			textColor,
			this.darkMode
		)
		listView.adapter = adapter
	} // End of function.

	/**
	 * Footer setup waits for a global layout because the list has no measured size before then. If
	 * the list has no ViewTreeObserver, neither the footer nor the click listener is installed.
	 */
	private fun setTreeObserver() {
		val vto: ViewTreeObserver = listView.viewTreeObserver ?: return

		vto.addOnGlobalLayoutListener(object :
			ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				// addFooter removes this same listener, so the footer and click listener are added
				// only on the first layout pass and not on every later one.
				addFooter(this)
				setListClickListener(activity)
			} // End of function.
		})
	} // End of function.

	/**
	 * The footer is inflated with the list as parent but added through addFooterView. The
	 * drawer_footer text view's layout height grows by the status bar height plus 10dp.
	 */
	private fun addFooter(treeObserverGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
		this.getComponentsHeight()

		val inflater = activity.layoutInflater

		val vto: ViewTreeObserver? = listView.viewTreeObserver
		if (vto != null) {
			vto.removeOnGlobalLayoutListener(
				treeObserverGlobalLayoutListener
			)
		}
		footer =
			inflater.inflate(R.layout.testme_drawer_footer, listView, false) as ViewGroup
		val res = activity.resources
		val padding = ExtScreen.statusBarHeight(res) + ExtScreen.dp2px(10)
		val extraPadding =
			if (ExtActivity.isTablet(activity)) ExtScreen.dp2px(18) else ExtScreen.dp2px(6)

		val drawerFooterTextView =
			footer.findViewById<TMTextView>(
				R.id.drawer_footer
			)

		var footerLayoutParams: ViewGroup.LayoutParams = drawerFooterTextView.layoutParams
		/* Set the new height of the footer layout params. */
		footerLayoutParams.height += padding

		/* It gets the footer text and background colors depending on dark mode. */
		val backgroundColor: String? = if (!(this.darkMode)) {
			AppSettings.props.appearance.colors.footerColor
		} else {
			AppSettings.props.appearance.colors.appTextColorDark
		}

		drawerFooterTextView.setTextColor(
			Color.parseColor(
				if (!this.darkMode)
					AppSettings.props.appearance.colors.mainLayoutBackgroundColor
				else
					AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark
			)
		)
		drawerFooterTextView.setBackgroundColor(Color.parseColor(backgroundColor))
		// isSelectable = false keeps the footer from receiving item clicks, so the click positions
		// only cover the header and menu rows.
		listView.addFooterView(footer, null, false)

		this.setFooterContent()
	} // End of function.

	/**
	 * Reads the list view height and its divider height.
	 */
	private fun getComponentsHeight(): Unit {
		listView.height
		listView.dividerHeight
	} // End of function.

	/**
	 * Calculates the footer height in order to avoid the drawer having extra vertical scroll space.
	 */
	private fun calculateFooterHeight(
		listViewHeight: Int,
		ITEM_NUMBER: Int,
		dividerHeight: Int
	): Int {
		/* Get the layout separation space. */
		val layoutSeparation = ExtScreen.dp2px(60)

		/* If the activity is running on a Tablet device then the item height to substract should be 100dp otherwise it's 60dp. */
		val itemHeightToSubtract = (if (ExtActivity.isTablet(activity))
			ExtScreen.dp2px(100) else ExtScreen.dp2px(60))
		val totalItemsHeight = itemHeightToSubtract * ITEM_NUMBER

		/* Subtract the layout separation, the items height, the divider height and the soft buttons bar height (In case of any) from the list view height. */
		/* Get soft buttons height. */
		val softButtonsHeight: Int =
			activity.let { ExtScreen.softButtonsBarHeight(it) }

		return listViewHeight - layoutSeparation - totalItemsHeight - dividerHeight - softButtonsHeight
	} // End of function.

	/**
	 * The footer text has the form "<version label>: <version>" followed by a newline and the
	 * localized drawer text.
	 */
	private fun setFooterContent() {
		val strBuilder = StringBuilder()
		val version = "6.1.31848"
		val strApplicationVersion: String = TMLocale.getStringResourceByResId(
			R.string.activity_aboutus_version
		)
		val strDrawerText: String = TMLocale.getStringResourceByResId(
			R.string.activity_aboutus_drawertext
		)
		val strVersion = strApplicationVersion +
			": " +
			version +
			"\n"
		strBuilder.append(strVersion)
		strBuilder.append(strDrawerText)

		// This looks up drawer_footer in the inflated footer, so it must run after the footer
		// has been inflated.
		val footerCopyright =
			footer.findViewById<TMTextView>(
				R.id.drawer_footer
			)
		footerCopyright.text = strBuilder.toString()
	} // End of function.

	/**
	 * The listener captures the dialog stored by setDrawer, so it is created only after setDrawer
	 * has run.
	 */
	private fun setListClickListener(activity: Activity) {
		val itemClickListener = DrawerItemClickListener(
			activity,
			tmTest,
			tmSession,
			dialog,
			imageService,
			answerService,
			questionService,
			testTypeService,
			testSubjectService,
			testService,
			downloadTests
		)
		listView.onItemClickListener = itemClickListener
	}

	/**
	 * The icon order must match the menu string array index for index; selectItem's positions 1 to
	 * 7 follow this same order, from home to logout.
	 */
	private fun createIconsArray(): IntArray {
		return intArrayOf(
			R.drawable.icon_home,
			R.drawable.icon_settings,
			R.drawable.icon_downloadtests,
			R.drawable.icon_share,
			R.drawable.icon_howtouse,
			R.drawable.icon_aboutus,
			R.drawable.icon_logout
		)
	} // End of function.

	/**
	 * Clearing the color filter returns each icon to its original colors; null entries are
	 * skipped.
	 */
	private fun unhighlightAllOptions(hashMenuIcons: Hashtable<String, Drawable?>) {
		for (icon in hashMenuIcons.values) {
			this.unhighlightSelectedIconFromDrawable(icon)
		}
	}

	/**
	 * The icon is looked up by the current activity's simple class name in lowercase, for example
	 * "settingsactivity"; if there is no such key the lookup gives null and nothing is tinted.
	 */
	private fun highlightSelectedOption(hashMenuIcons: Hashtable<String, Drawable?>) {
		val activityName = activity.javaClass.simpleName.lowercase(Locale.getDefault())
		val drawSelectedOption = hashMenuIcons[activityName]
		this.highlightSelectedIconFromDrawable(drawSelectedOption)
	}

	/**
	 * This and the dialog callbacks below pass straight through to the activity given in
	 * setDrawer.
	 */
	override fun updateProgressDialog(message: String) {
		delegate.updateProgressDialog(message)
	} // End of function.

	override fun check4NewTests() {
		TODO("Not yet implemented")
	}

	override fun showProblemsConnecting2Server() {
		TODO("Not yet implemented")
	}

	override fun getTestsResult(jsonResult: String) {
		TODO("Not yet implemented")
	}

	override fun showDownloadProgressDialog() {
		TODO("Not yet implemented")
	}

	override fun toastNotOnline() {
		TODO("Not yet implemented")
	}

	override fun downloadTests() {
		TODO("Not yet implemented")
	}

	/**
	 * The second value of the pair being empty means the download failed, and the first value is
	 * shown as the problem message; otherwise both values go to the success dialog.
	 */
	override fun downloadTestsFinished(processResult: String) {
		val result = tmTest.finishDownloadTestsProcess(processResult)
		if (result.second.isEmpty()) {
			this.showProblemDownloadingTestsDialog(result.first)
		} else {
			this.showSyncTestsDoneDialog(result.first, result.second)
		}
	}

	override fun showProblemDownloadingTestsDialog(message: String) {
		delegate.showProblemDownloadingTestsDialog(message)
	} // End of function.

	override fun showSyncTestsDoneDialog(quickResults: String, completeResult: String) {
		delegate.showSyncTestsDoneDialog(quickResults, completeResult)
	} // End of function.

	/**
	 * The base64 picture is decoded to a bitmap and Glide crops it to a circle. Because Glide is
	 * given the application context, the load is tied to the application lifecycle and not the
	 * activity's. Nothing happens if the view or ivMyPicture is missing.
	 */
	fun showUserPicture(base64: String, view: View?) {
		val userPicture = view?.findViewById<ImageView>(R.id.ivMyPicture)
		if (userPicture != null) {
			val imgBitmap = ExtImage.base64ToBitmap(base64)

			val context: Context = AppSettings.context
			Glide.with(context)
				.load(imgBitmap)
				.apply(RequestOptions.circleCropTransform())
				.into(userPicture)
		}
	}

	private fun unhighlightSelectedIconFromDrawable(drawSelectedOption: Drawable?) {
		drawSelectedOption?.clearColorFilter()
	}

	/**
	 * SRC_ATOP paints the app color over only the icon's opaque pixels. From Android Q onward this
	 * uses BlendModeColorFilter, and older versions use the PorterDuff overload.
	 */
	private fun highlightSelectedIconFromDrawable(drawSelectedOption: Drawable?) {
		if (drawSelectedOption != null) {
			val strSelectedOptionColor = AppSettings.appColor
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				drawSelectedOption.colorFilter =
					BlendModeColorFilter(
						Color.parseColor(strSelectedOptionColor),
						BlendMode.SRC_ATOP
					)
			} else {
				drawSelectedOption.setColorFilter(
					Color.parseColor(strSelectedOptionColor),
					PorterDuff.Mode.SRC_ATOP
				)
			}
		}
	}

	/**
	 * The window decor view's first child (the activity's content root) is removed, put inside the
	 * decor layout's container, and the DrawerLayout is added to the decor view in its place. This
	 * relies on the decor view already having a first child.
	 */
	fun setDrawer(activity: Activity) {
		this.activity = activity
		this.delegate = (activity as IDownloadTestsProcess)
		this.dialog = AppSettings.dialog

		val inflater =
			activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val decor: DrawerLayout =
			inflater.inflate(R.layout.decor, null) as DrawerLayout

		/* Move the activity's root view into the drawer layout's container and put the drawer layout in its place */
		val decorView: ViewGroup = activity.window.decorView as ViewGroup
		val child = decorView.getChildAt(0)
		decorView.removeView(child)

		val container: FrameLayout = decor.findViewById(R.id.container)
		container.addView(child)

		decorView.addView(decor)
	}

	/**
	 * Handles clicks on drawer rows; it holds the activity, the session, the shared dialog and the
	 * use cases that each menu action needs.
	 */
	private class DrawerItemClickListener(
		private val activity: Activity,
		private val tmTest: TMTest,
		private val tmSession: TMSession,
		private var dialog: AlertDialog,
		private val imageService: IImageService,
		private val answerService: IAnswerService,
		private val questionService: IQuestionService,
		private val testTypeService: ITestTypeService,
		private val testSubjectService: ITestSubjectService,
		private val testService: ITestService,
		private val downloadTests: DownloadTests
	) : AdapterView.OnItemClickListener {
		/**
		 * Both use cases are created once per listener and reused on every click.
		 */
		private val downloadTestsUseCase = DownloadTestsUseCase(downloadTests)
		private val resyncAllDataUseCase = ResyncAllDataUseCase(
			imageService,
			answerService,
			questionService,
			testTypeService,
			testSubjectService,
			testService
		)

		override fun onItemClick(
			parent: AdapterView<*>?,
			view: View,
			position: Int,
			id: Long
		) {
			ExtSound.playButtonSound(view.context)
			selectItem(position)
		} // End of function.

		/**
		 * Positions count the header as 0, so Home is 1. On TestTypeMenuActivity Home is hidden,
		 * so the first visible row arrives as 1 and becomes 2 (Settings) after the shift.
		 */
		private fun selectItem(pPosition: Int) {
			var position = pPosition
			val activityClass = activity.javaClass
			/* If the current activity is the TestTypeMenuActivity then add + 1 to the click action, since the first drawer option (Home) is not listed there. */
			if (activityClass == TestTypeMenuActivity::class.java) {
				position += 1
			}
			val drawerLayout =
				activity.findViewById<DrawerLayout>(
					R.id.drawer_layout
				)
			// The drawer opens from the END side, so it is closed on that side before the chosen
			// action runs.
			drawerLayout.closeDrawer(GravityCompat.END)
			when (position) {
				1 -> TMDrawerMenu.goHome(activity)

				/* Settings */
				2 -> {
					val intent = Intent(activity, SettingsActivity::class.java)
					activity.startActivity(intent)
				}

				/* Check for download tests. */
				3 -> {
					/* Check if we got internet connection first. */
					val bIsOnline: Boolean = Http.isOnline()
					if (!bIsOnline) {
						/* Show message with no internet connection available, then stop further processing code. */
						ExtActivity.translateAndToast(
							activity,
							R.string.general_no_internet,
							Toast.LENGTH_LONG
						)
					} else {
						/* Drop all the local databases and resynced all the data. */
						this.resyncAllData()
					}
				}

				/* Share the app */
				4 -> {
					// The flag is set before the drawer closes. The close listener checks it and
					// clears it, so sharing runs once per press.
					AppSettings.onShareAppPressed = true
					this.shareThisApp(drawerLayout)
				}
				/* How to use */
				5 -> {
					this.setMenuAction(HowToUseActivity::class.java)
				}
				/* About us */
				6 -> {
					this.setMenuAction(AboutUsActivity::class.java)
				}
				/* Logout */
				7 -> {
					// The session is logged out with false before the current activity is
					// finished.
					this.tmSession.logout(false)
					activity.finish()
				}
			} // End of switch.
		} // End of function.

		/**
		 * The local databases are dropped before the download starts, and the please-wait message
		 * is shown between the two steps.
		 */
		private fun resyncAllData() {
			/* Drop all the local databases before sync again. */
			this.resyncAllDataUseCase.dropLocalDatabases()
			/* Show the dialog with the message. */
			val strMessage: String =
				TMLocale.getStringResourceByResId(
					R.string.testfooter_downloadtests_pleasewait
				)
			this.showDialog(strMessage)
			/* Download the new data. */
			this.downloadTestsUseCase.downloadTests()
		} // End of function.

		/**
		 * The dialog is the shared AppSettings.dialog passed in from setDrawer, so its message is
		 * overwritten on every call.
		 */
		private fun showDialog(strMessage: String) {
			dialog.setMessage(strMessage)
			dialog.show()
		} // End of function.

		/**
		 * Set menu action.
		 */
		private fun setMenuAction(clazz: Class<*>) {
			if (clazz.isInstance(activity)) {
				return
			}

			val intent = Intent(activity, clazz)
			activity.startActivity(intent)
		} // End of function.

		/**
		 * Set share this app action.
		 */
		private fun shareThisApp(drawerLayout: DrawerLayout) {
			drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
				override fun onDrawerClosed(drawerView: View) {
					drawerLayout.removeDrawerListener(this)
					if (AppSettings.onShareAppPressed) {
						val icons = intArrayOf(
							R.drawable.testme_testtypes,
							R.drawable.testme_tests,
							R.drawable.testme_sat,
							R.drawable.testme_results,
							R.drawable.testme_records,
							R.drawable.testme_recordsexport,
							R.drawable.testme_findcollege,
							R.drawable.testme_menu
						)
						// The eight drawables are turned into bitmaps through the application
						// context and handed to TMDrawerMenu.shareThisApp.
						val bitmaps =
							icons.generateShareAppBitmapArray(AppSettings.context)
						TMDrawerMenu.shareThisApp(bitmaps)
						AppSettings.onShareAppPressed = false
					}
				} // End of function.

				override fun onDrawerOpened(drawerView: View) {}
				override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
				override fun onDrawerStateChanged(newState: Int) {}
			}) // End of drawer listener.
			drawerLayout.closeDrawer(GravityCompat.END)
		} // End of function.
	} // End of class DrawerItemClickListener.
} // End of class
