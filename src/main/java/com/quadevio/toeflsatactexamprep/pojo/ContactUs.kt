/*
 * Holds display labels for the contact and feedback screens, each one looked up through TMLocale
 * by resource id. Every label is a val set when its initializer runs, so an instance keeps
 * whatever strings TMLocale returned at the moment it was created.
 */
package com.quadevio.toeflsatactexamprep.pojo

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale

class ContactUs{
    /**
     * These four labels come from the activityreportproblem_subjects resources and form one group
     * of subject choices.
     */
    val reportProblemLiteral = TMLocale.getStringResourceByResId(R.string.activityreportproblem_subjects_reportaproblem)
    val requestFeatureLiteral = TMLocale.getStringResourceByResId(R.string.activityreportproblem_subjects_requestafeature)
    val leaveCommentLiteral = TMLocale.getStringResourceByResId(R.string.activityreportproblem_subjects_leaveacomment)
    val contactSupportLiteral = TMLocale.getStringResourceByResId(R.string.activityreportproblem_subjects_technicalsupport)

    /**
     * These six labels come from the activitysuggestimprovements_spinner resources and form a
     * second, separate group.
     */
    val operatingSpeedLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_operatingspeed)
    val qualityOfContentLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_qualityofcontent)
    val fontStyleAndSizeLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_fontstyleandsize)
    val userExperienceLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_userexperience)
    val responseTimeLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_responsetime)
    val otherLiteral = TMLocale.getStringResourceByResId(R.string.activitysuggestimprovements_spinner_other)
}
