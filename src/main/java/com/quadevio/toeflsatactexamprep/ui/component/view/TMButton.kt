/*
 * Styles an AppCompatButton from public fields that callers set before calling applyStyle.
 * applyStyle applies them in a fixed order: padding and height, gravity, text size and color, view
 * id, text, layout params, gradient background, left drawable, then background alpha.
 * setHeightAndPadding turns pHeight into pixels before the layout params read it, and the
 * background is created before setAlpha changes its alpha. Empty gradient colors and a zero corner
 * radius fall back to AppSettings values. The layout params class is picked from the simple class
 * name of the current parent.
 */
package com.quadevio.toeflsatactexamprep.ui.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen

class TMButton : androidx.appcompat.widget.AppCompatButton {
    /**
     * A digit string used as the view id; "0" leaves the id unchanged.
     */
    var id: String = "0"
    /**
     * Width in dp; 0 maps to wrap content and -1 to match parent.
     */
    var pWidth: Int = 0
    /**
     * Read as dp when no image is set, and overwritten with pixels by applyStyle; -1 is passed
     * through as match parent.
     */
    var pHeight: Int = 0
    var applyAlpha: Boolean = false
    var alphaValue: Int = 0
    var marginLeft: Int = 0
    var marginRight: Int = 0
    var marginTop: Int = 0
    var marginBottom: Int = 0
    var text: String = ""
    var image: String = ""
    var gradientStartColor: String = ""
    var gradientEndColor: String = ""
    var horizontalTextGravity: Int = Gravity.CENTER
    var borderThickness: Int = 0
    /**
     * A single space means no border is drawn.
     */
    var borderColor: String = " "
    var cornerRadius: Int = 0
    var fontSize: Int = 0
    var pTextColor: Int = 0
    var drawablePadding: Int = 0
    var pPaddingTop: Int = 0
    var pPaddingBottom: Int = 0
    var pPaddingLeft: Int = 0
    var pPaddingRight: Int = 0
    var tmpWidth: Int = 0
    var strParent: String = ""
    var fontWeight: Typeface = Typeface.DEFAULT
    var resImage: Int = 0
    var configureButton = true

    //region constructor

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    //endregion
    //region style
    private fun setCustomFont() {
        setCustomFont()
        typeface = fontWeight
    }

    /**
     * pHeight is replaced with a pixel value here, so a second call converts that value again.
     */
    fun applyStyle() {
        setHeightAndPadding();
        setGravity();
        setFontSize();
        setTextColor();
        setId();
        setText();
        setLayoutParams();
        setGradientBackground(createGradient());
        setDrawables();
        setAlpha();
    }

    private fun setDrawables() {
        if (image.length > 0) {
            // getIdentifier returns 0 when no drawable has this name, and then no drawable is set.
            resImage = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
            if (resImage != 0) {
                val img = getDrawable(resImage);
                setCompoundDrawablePadding(ExtScreen.dp2px(drawablePadding))
                this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * Always delegates to the theme-aware lookup.
     */
    fun getDrawable(resTopImage: Int): Drawable {
        val drawable: Drawable;
        drawable = getDrawableAPI21Greater(resTopImage)
        return drawable;
    }

    private fun getDrawableAPI21Greater(resImage: Int): Drawable {
        val img: Drawable = context.getResources().getDrawable(resImage, context.getTheme());
        return img;
    }

    private fun getDrawableAPI21Lower(resImage: Int): Drawable {
        val img: Drawable = context.getResources().getDrawable(resImage);
        return img;
    }

    /**
     * With a resolvable image, a zero height becomes the bitmap's pixel height plus 80 dp and left
     * padding becomes 30 dp. Without an image, the dp height is converted, so 40 becomes dp2px(40)
     * and 0 becomes dp2px(100), and both side paddings become 10 dp.
     */
    private fun setHeightAndPadding() {
        if (image.length > 0) {
            val imgId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
            if (imgId != 0) {
                val bitmap = AppCompatResources.getDrawable(context, imgId) as BitmapDrawable?;
                if (pHeight == 0) {
                    pHeight = bitmap!!.bitmap.height + ExtScreen.dp2px(80);
                }
                pPaddingLeft = ExtScreen.dp2px(30);
            }
        } else {
            if (pHeight != -1) {
                pHeight = ExtScreen.dp2px(pHeight)
                if (pHeight == 0) {
                    pHeight = ExtScreen.dp2px(100);
                }
            }
            pPaddingLeft = ExtScreen.dp2px(10)
            pPaddingRight = ExtScreen.dp2px(10)
        }

        setPadding(pPaddingLeft, pPaddingTop, pPaddingRight, pPaddingBottom);
    }

    private fun setGravity() {
        // OR-ing with CENTER keeps text vertically centered, so START gives START or CENTER.
        gravity = horizontalTextGravity or Gravity.CENTER;
    }

    private fun setFontSize() {
        // Zero keeps the theme's text size.
        if (fontSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat());
        }
    }

    private fun setTextColor() {
        // Zero keeps the theme's text color.
        if (pTextColor != 0) {
            setTextColor(pTextColor);
        }
    }

    private fun setId() {
        // Only digit strings reach toInt.
        if (id != "0" && TextUtils.isDigitsOnly(id)) {
            setId(id.toInt());
        }
    }

    private fun setText() {
        if (text.length > 0) {
            setText(text as CharSequence);
        }
    }

    private fun setLayoutParams() {
        // This dp conversion is replaced by -2 or -1 for the 0 and -1 width sentinels in the
        // helpers below.
        tmpWidth = ExtScreen.dp2px(pWidth);
        strParent = if (parent != null) {
            parent.javaClass.simpleName
        } else {
            ""
        }
        // Matching uses the exact simple class name, so any parent named neither LinearLayout nor
        // RelativeLayout gets TableRow params.
        if (parent == null || strParent == "LinearLayout") {
            setLinearLayoutParams();
        } else if (strParent == "RelativeLayout") {
            setRelativeLayoutParams();
        } else {
            setTableRowParams();
        }
    }

    private fun createGradient(): GradientDrawable {
        if (gradientStartColor.length == 0) {
            gradientStartColor = AppSettings.props.appearance.colors.appColor
        }
        if (gradientEndColor.length == 0) {
            gradientEndColor = AppSettings.props.appearance.colors.appColor
        }

        // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(gradientStartColor), Color.parseColor(gradientEndColor))
        )
        // The fallback radius is written back into the field, so later calls use it too.
        if (cornerRadius == 0) {
            cornerRadius = AppSettings.props.appearance.buttonCornerRadius
        }
        gd.cornerRadius = cornerRadius.toFloat()

        //applyBorder -- start
        if (borderThickness != 0 && borderColor != " ") {
            // A stroke is added only when the thickness is nonzero and the color is not the
            // single-space sentinel.
            gd.setStroke(borderThickness, Color.parseColor(borderColor))
        }
        //applyBorder -- end
        gd.setBounds(20, 20, 20, 20)
        return gd
    }

    private fun setGradientBackground(gd: GradientDrawable) {
        this.background = gd;
    }

    private fun setAlpha() {
        if (applyAlpha) {
            // Changes only the background drawable's alpha (0 to 255), not the text.
            this.getBackground().setAlpha(alphaValue);
        }
    }

    private fun setLinearLayoutParams() {
        if (pWidth == 0) {
            // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT constants of ViewGroup.LayoutParams.
            tmpWidth = -2;
        } else if (pWidth == -1) {
            tmpWidth = -1;
        }
        val params = LinearLayout.LayoutParams(
            tmpWidth,
            pHeight
        );
        // Margins are passed as raw pixels, with no dp conversion.
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        this.setLayoutParams(params);
    }

    private fun setRelativeLayoutParams() {

        if (pWidth == 0) {
            // Same width mapping as for LinearLayout.
            tmpWidth = -2;
        } else if (pWidth == -1) {
            tmpWidth = -1;
        }
        val params = RelativeLayout.LayoutParams(
            tmpWidth,
            pHeight
        );
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        this.setLayoutParams(params);

    }

    private fun setTableRowParams() {
        if (pWidth == 0) {
            // Same width mapping, used for any parent that is not matched by name above.
            tmpWidth = -2;
        } else if (pWidth == -1) {
            tmpWidth = -1;
        }
        val params = TableRow.LayoutParams(
            tmpWidth,
            pHeight
        );
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        this.setLayoutParams(params);

    }

    //endregion
}
