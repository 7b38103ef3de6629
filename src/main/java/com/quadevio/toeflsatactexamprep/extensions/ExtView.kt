/*
 * Extension functions that style Android views from the app's appearance settings. They apply
 * custom fonts and text zoom read from the default shared preferences, and take theme colours from
 * BaseActivity. They also set rounded, tinted and gradient backgrounds, configure WebViews, and
 * attach touch, focus, text and blink behaviour. Colours arrive as strings for Color.parseColor,
 * which throws IllegalArgumentException on an unknown value. Several extensions have a plain
 * wrapper renamed with @JvmName, because an extension and a function taking the receiver as its
 * parameter compile to the same JVM signature.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.preference.PreferenceManager

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView

object ExtView {
	fun TMTextView.setCustomFont() {
		// The font extensions do nothing unless the custom-font flag is on; otherwise they replace
		// the typeface only when loading succeeds.
		if (!AppSettings.props.appearance.font.useCustomFont)
			return

		// A null result means loading failed and was already logged, so the current typeface
		// stays.
		getTypeface(context)?.let {
			typeface = it
		}
	}

	fun TextView.setCustomFont() {
		if (!AppSettings.props.appearance.font.useCustomFont)
			return

		getTypeface(context)?.let { typeface = it }
	}

	fun TMButton.setCustomFont() {
		if (!AppSettings.props.appearance.font.useCustomFont)
			return

		getTypeface(context)?.let { typeface = it }
	}

	@JvmName("setIconColorOf")
	fun setIconColor(imageView: ImageView) = imageView.setIconColor()
	fun ImageView.setIconColor() {
		// The colour is resolved with AppSettings.context, not the view's own context.
		setColorFilter(Color.parseColor(BaseActivity.getFooterIconColor(AppSettings.context)))
	}

	private fun getTypeface(context: Context): Typeface? {
		// Both the preference read and the asset load run inside this try, so a missing asset file
		// or a bad default value is logged and turned into null instead of crashing the caller.
		return try {
			val customFont = getFontFromPreferences(context)
			getTypeface(customFont)
		} catch (e: Exception) {
			ExceptionHandler.logMessage("Unable to load typeface: ${e.message}")
			null
		}
	}

	// "system-default" keeps the platform typeface, anything else is an asset path
	private fun getTypeface(customFont: String): Typeface = kotlin.run {
		val context = AppSettings.context
		var typeface = Typeface.DEFAULT
		// The check is contains, not equals, so any value holding that substring keeps
		// Typeface.DEFAULT; for example "fonts/a.ttf" is loaded from assets.
		if (!customFont.contains("system-default")) {
			typeface = Typeface.createFromAsset(context.assets, customFont)
		}
		typeface
	}

	private fun getFontFromPreferences(context: Context): String {
		// The default comes from TMSettings.FONT.defValue; the cast throws if that value is not a
		// String, which the caller's catch absorbs.
		return PreferenceManager.getDefaultSharedPreferences(context)
			.getString(
				TMSettings.FONT.key,
				TMSettings.FONT.defValue as String
			).toString()
	}

	@JvmName("configureSendButtonOf")
	fun configureSendButton(button: TMButton) = button.configureSendButton()
	fun TMButton.configureSendButton() {
		setTextColor(Color.WHITE)
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
		// A height of 0 is replaced with -1 and any other height is kept; applyStyle runs last so
		// it sees the colours and height set above.
		if (pHeight == 0)
			pHeight = -1
		setBackgroundColor(Color.parseColor(BaseActivity.getAppColor(AppSettings.context)))
		applyStyle()
	}

	fun TextView.configureTestTypeButton(buttonsHeight: Int) {

		setTextColor(Color.parseColor(BaseActivity.getTestTypeButtonsTextColor(context)))

		val svgColor = BaseActivity.getTestTypeButtonsSvgColor(context)

		val drawable = background
		// Only an existing background is tinted; a view with no background gets just the text
		// colour.
		drawable?.setTint(Color.parseColor(svgColor))
	}

	fun View.setViewBackgroundColor(drawable: Int, viewColor: String) {
		val context = context

		// An unresolvable drawable id leaves the background unchanged; wrapping lets the tint
		// apply through DrawableCompat.
		AppCompatResources.getDrawable(context, drawable)?.let {
			val wrappedDrawable = DrawableCompat.wrap(it)
			DrawableCompat.setTint(wrappedDrawable, Color.parseColor(viewColor))
			background = wrappedDrawable
		}
	}

	@JvmName("showDialogOf")
	fun showDialog(dialog: AlertDialog, strMessage: String) = dialog.showDialog(strMessage)
	fun AlertDialog.showDialog(strMessage: String) {
		setMessage(strMessage)

		// The message is always replaced, but show is called only when the dialog isn't already
		// visible, so repeated calls just update the text.
		if (!isShowing)
			show()
	}

	fun WebView.applyZoomFromSettings() {
		val fontSize = getPrefFontSize(context)

		// The base size is fixed from sp2px(4f), and the preference scales it as a percentage, so
		// a stored "120" renders text at 120%.
		settings.defaultFontSize = ExtScreen.sp2px(4f)
		settings.setTextZoom(fontSize)
	}

	private fun getPrefFontSize(context: Context): Int {
		val fontSizePref = PreferenceManager.getDefaultSharedPreferences(context)
			.getString(
				TMSettings.FONTSIZE.key,
				AppSettings.Companion.PrefDefValues.fontSize as String
			)

		// The font-size preference is stored as a String; a non-numeric value throws
		// NumberFormatException here and is not caught.
		return fontSizePref!!.toInt()
	}

	@JvmName("setRoundedEditTextOf")
	fun setRoundedEditText(view: View) = view.setRoundedEditText()
	fun View.setRoundedEditText() {
		val paddingHorizontal = ExtScreen.dp2px(20)
		val paddingVertical = ExtScreen.dp2px(10)
		setPadding(
			paddingHorizontal,
			paddingVertical,
			paddingHorizontal,
			paddingVertical
		)

		// The tag is compared as an object, so only an Integer 1 selects the focused drawable; a
		// String "1" or null gives the unfocused one.
		val drawableRes =
				if (tag == 1)
					R.drawable.rounded_depthshadow_edittext_focused
				else
					R.drawable.rounded_depthshadow_edittext_notfocused
		setBackgroundResource(drawableRes)
	}

	fun TMButton.configureSignInUpButton() {
		configureButton = false

		cornerRadius = AppSettings.props.appearance.buttonCornerRadius

		val color = "#ffffff"
		gradientStartColor = color
		gradientEndColor = color

		pPaddingTop = 0
		pPaddingBottom = 0
		pWidth = -1
		pHeight = -1
		pTextColor = Color.parseColor("#3b3b3b")
	}

	fun TMButton.setButton(rAction: Runnable) {
		// Returning true consumes every event, so click listeners and the default pressed state
		// never fire. The sound plays on ACTION_DOWN and the action runs on ACTION_UP, even when
		// the finger was lifted outside the button; ACTION_CANCEL does nothing.
		setOnTouchListener { v, event ->
			if (event.action == MotionEvent.ACTION_DOWN)
				ExtSound.playButtonSound(v.context)
			else if (event.action == MotionEvent.ACTION_UP)
				rAction.run()

			true
		}
	}

	fun View.stopBlinking() {
		clearAnimation()
	}

	fun View.blinkText(duration: Long) {
		val anim: Animation = AlphaAnimation(
			0.0f,
			1.0f
		)
		// With REVERSE and INFINITE, each fade in or out lasts duration ms after a 100 ms start
		// offset, and it repeats until stopBlinking clears the animation.
		anim.duration = duration
		anim.startOffset = 100


		anim.repeatMode = Animation.REVERSE
		anim.repeatCount = Animation.INFINITE
		startAnimation(anim)
	}

	fun TMButton.setButtonAppearance(rAction: Runnable) {
		// The button is styled like the send button, then gets the same sound-then-action touch
		// handling as setButton.
		configureSendButton()

		setOnTouchListener { v, event ->
			if (event.action === MotionEvent.ACTION_DOWN)
				ExtSound.playButtonSound(v.context)
			else if (event.action == MotionEvent.ACTION_UP)
				rAction.run()

			true
		}
	}

	fun EditText.setEditTextBlur(
		tvHint: TMTextView,
		hintText: String
	) {
		// This replaces any existing focus listener and acts only on gaining focus; losing focus
		// leaves the hint text as it was.
		setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				tvHint.text = hintText
			}
		}
	}

	fun EditText.setEditTextKeyPress(
		tvHint: TMTextView,
		hintText: String?
	) {

		addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				s: CharSequence,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(
				s: CharSequence,
				start: Int,
				before: Int,
				count: Int
			) {
				// The EditText's whole text is read on each change, so the hint is hidden whenever
				// the field is non-empty and shown again once it is cleared.
				val text = this@setEditTextKeyPress.text.toString()
				tvHint.text = hintText
				tvHint.visibility = if (text.isNotEmpty()) View.GONE else View.VISIBLE

				// In dark mode the hint background is re-tinted on every keystroke.
				if (BaseActivity.isDarkMode(AppSettings.context)) {
					val chatColor = Color.parseColor(
						AppSettings.props.appearance.colors.bubbleBackgroundColorDark
					)
					tvHint.background.setTint(chatColor)
				}
			}

			override fun afterTextChanged(s: Editable) {}
		})
	}

	@JvmName("triggerTouchActionDownOf")
	fun triggerTouchActionDown(view: View) = view.triggerTouchActionDown()
	fun View.triggerTouchActionDown() {
		// The synthetic event is placed at (0, 0) with its event time 100 ms after its down time.
		val downTime = SystemClock.uptimeMillis()
		val eventTime = SystemClock.uptimeMillis() + 100

		val xPos = 0f
		val yPos = 0f
		val metaState = 0

		dispatchTouchEvent(
			MotionEvent.obtain(
				downTime,
				eventTime,
				MotionEvent.ACTION_DOWN,
				xPos,
				yPos,
				metaState
			)
		)
	}

	@JvmName("triggerTouchActionUpOf")
	fun triggerTouchActionUp(view: View) = view.triggerTouchActionUp()
	fun View.triggerTouchActionUp() {
		// The up event builds its own down time, so it is not tied to any earlier
		// triggerTouchActionDown call.
		val downTime = SystemClock.uptimeMillis()
		val eventTime = SystemClock.uptimeMillis() + 100

		val xPos = 0f
		val yPos = 0f
		val metaState = 0

		dispatchTouchEvent(
			MotionEvent.obtain(
				downTime,
				eventTime,
				MotionEvent.ACTION_UP,
				xPos,
				yPos,
				metaState
			)
		)
	}

	private fun WebView.setTransparentWebView() {
		val transparentColor = AppSettings.colorTransparent
		setBackgroundColor(transparentColor)
	}


	@JvmName("setCommonSettingsOf")
	fun setCommonSettings(webView: WebView) = webView.setCommonSettings()
	fun WebView.setCommonSettings() {
		with(this) {
			setVerticalScrollBarEnabled(false)
			setHorizontalScrollBarEnabled(false)
			settings.javaScriptEnabled = true
			settings.allowFileAccess = true

			with(settings) {
				// Cached content is used whenever present, and the network is used only on a cache
				// miss.
				cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
				domStorageEnabled = true
			}
			// Consuming long clicks and disabling long-clickability blocks the WebView's
			// long-press selection menu.
			setOnLongClickListener { true }
			isLongClickable = false
		}

		val noPreviewLayer = View.LAYER_TYPE_HARDWARE
		setLayerType(noPreviewLayer, null)

		setTransparentWebView()
	}

	@JvmName("setGradientOf")
	fun setGradient(view: View, startColor: String?, endColor: String?) = view.setGradient(startColor, endColor)
	fun View.setGradient(
		startColor: String?,
		endColor: String?
	) {

		// Both colour strings must parse; the gradient runs top to bottom with square corners.
		val gradientDrawable = GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			intArrayOf(
				Color.parseColor(startColor),
				Color.parseColor(endColor)
			)
		)

		with(gradientDrawable) {
			cornerRadius = 0f
			setBounds(
				20,
				20,
				20,
				20
			)
		}
		background = gradientDrawable
	}
}
