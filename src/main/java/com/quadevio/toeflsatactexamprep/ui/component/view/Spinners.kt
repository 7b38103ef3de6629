/*
 * Turns test-type DTOs into spinner items and defines small holders that pair a display name with
 * an id. Each holder's toString returns only the name, so any display that renders items by
 * toString shows the name while the id stays on the object.
 */
package com.quadevio.toeflsatactexamprep.ui.component.view

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

object Spinners {

    /**
     * Places list of tests in the global list
     * @param oTestTypes Test types list (Always a List of DTO's)
     * @param strSource Source screen; "college" adds the college advising entry first
     * @return list of spinners, or null when oTestTypes is null
     */
    fun fillSpinnerTestType(oTestTypes: List<TestTypeDTO>?, strSource: String): ArrayList<SpinnerTestType>? {
        // A null list gives null rather than an empty list, so callers can tell "no data" apart
        // from "no tests".
        return if (oTestTypes == null) {
            null
        } else {
            val oGlobalList = ArrayList<SpinnerTestType>()
            // This is an exact, case-sensitive match, and the entry is added before the empty
            // check, so "college" with an empty list returns one item with id "-1".
            if (strSource == "college")
                oGlobalList.add(SpinnerTestType(TMLocale.getStringResourceByResId(R.string.community_button_collegeadvising), "-1"))
            if (oTestTypes.isEmpty()) return oGlobalList
            // Each DTO becomes one item in input order, and duplicates are kept.
            val oIterator: Iterator<TestTypeDTO> = oTestTypes.iterator()
            while (oIterator.hasNext()) {
                val oItem = oIterator.next()
                oGlobalList.add(SpinnerTestType(oItem.testTypeName, oItem.testTypeId))
            }
            oGlobalList
        }
    }

    /**
     * Only testTypeId is public, so the chosen item's id can be read back while the name is
     * reachable only through toString.
     */
    class SpinnerTestType(private val testTypeName: String, val testTypeId: String) {
        override fun toString(): String {
            return testTypeName
        }
    }

   class CollegeSearchScope(private val optionName: String, private val optionId: String) {
       override fun toString(): String {
           return optionName
       }
   }

    class SpinnerTestSubject(private val testSubjectName: String, val testSubjectId: String) {
        override fun toString(): String {
            return testSubjectName
        }
    }


    class SpinnerCountries(private val countryName: String, private val countryId: String) {
        override fun toString(): String {
            return countryName
        }
    }

    class SpinnerStates(private val stateName: String, private val stateId: String) {
        override fun toString() = stateName
    }
}
