/*
 * Contract of setup steps an activity implements, from its action bar and layout to its
 * background, fields and footer menu.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding

interface ICommonActivityMethods {

    fun createActionBar()

    fun startActivity()
    fun setActivityBackground()
    fun setClassVariables()
    fun setActivityLayout()
    fun setFooterMenu(footerMenu: FootermenuBinding)
}
