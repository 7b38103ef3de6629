/*
 * Subclass of AppCompatTextView with the three standard view constructors, each forcing the
 * nullable context non-null with !! before passing it to the superclass.
 */
package com.quadevio.toeflsatactexamprep.ui.component.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TMTextView : AppCompatTextView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    private fun setCustomFont() {
        setCustomFont()
    }
}
