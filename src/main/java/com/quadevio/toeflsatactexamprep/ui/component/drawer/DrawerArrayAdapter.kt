/*
 * Renders the drawer menu rows from a list of maps, each read for an "option" title and an "icon"
 * drawable resource id stored as a string. getView reuses a recycled row or inflates
 * testme_drawer_list_item. It then applies the fixed background and text colours and fills in the
 * title and the icon.
 */
package com.quadevio.toeflsatactexamprep.ui.component.drawer

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.extensions.ExtView

import java.util.HashMap

class DrawerArrayAdapter(

    private val context: Context,
    private val pData: List<HashMap<String, String>>?,
    resource: Int,
    from: Array<String>?,
    to: IntArray?,
    private val pBackgroundColor: String,
    private val pTextColor: String,
    private val pDarkMode: Boolean

) : SimpleAdapter(context, pData, resource, from, to) {

    override fun getView(position: Int, v: View?, parent: ViewGroup): View? {
        val rowView = v ?: LayoutInflater.from(context)
            .inflate(R.layout.testme_drawer_list_item, parent, false)

        rowView.setBackgroundColor(Color.parseColor(pBackgroundColor))

        // Set the text and it's image
        setTextView(rowView, position)
        setIcon(rowView, position)

        return rowView
    }

    private fun setTextView(rowView: View, position: Int) {
        val txtTitle = rowView.findViewById<View>(R.id.drawer_menuitem) as TextView
        // A null list or a missing "option" key gives an empty title instead of an error.
        txtTitle.text = pData?.get(position)?.get("option") ?: ""
        txtTitle.setTextColor(Color.parseColor(pTextColor))
    }

    private fun setIcon(rowView: View, position: Int) {
        val imageFile = rowView.findViewById<View>(R.id.drawer_menuitem_icon) as ImageView
        // The "icon" value must parse as an Int resource id. A null list or a missing key throws
        // NullPointerException through !!, and non-numeric text throws NumberFormatException.
        val drawable = ResourcesCompat.getDrawable(
            context.resources, pData?.get(position)?.get("icon")?.toInt()!!, null
        )

        // In dark mode the ImageView goes through ExtView.setIconColor before the drawable is set.
        if(pDarkMode) ExtView.setIconColor(imageFile)

        imageFile.setImageDrawable(drawable)
    }
}
