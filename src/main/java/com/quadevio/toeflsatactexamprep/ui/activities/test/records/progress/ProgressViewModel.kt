/*
 * Checks the user's test selection for the progress chart, using the same "##"/"@@" encoding that
 * ProgressChartActivity parses. generateStrChkState builds the string from a selection grid,
 * countCheckedTests counts its complete entries, and getValidationMessage turns that count into an
 * alert text or "OK".
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress

import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale

class ProgressViewModel : ViewModel() {

    fun getValidationMessage(checkedTests: Int): String {
            // A count from 1 to 3 inclusive yields "OK"; anything outside that range yields a
            // localized alert.
            return when {
                checkedTests < 1 -> TMLocale.getStringResourceByResId(R.string.activityprogress_alert_notestsselected)  // no checked test found on the screen.
                checkedTests > 3 -> TMLocale.getStringResourceByResId(R.string.activityprogress_alert_nomorethanthreetests) // you can select max 3 tests.
                else -> "OK"
            }
    }

    fun countCheckedTests(strChkState: String): Int {
            var countTests = 0;

            val chkStateSplit = strChkState.split("##");
            // An empty string still splits into one empty element, so strChkState itself must be
            // checked to return 0.
            if (chkStateSplit.isNotEmpty() && strChkState.isNotEmpty()) {
                for (i in chkStateSplit.indices) {
                    val testName = chkStateSplit[i].split("@@")[0];
                    val testId = chkStateSplit[i].split("@@")[1];
                    val isChecked = chkStateSplit[i].split("@@")[2];
                    // An entry counts only if none of its three fields is "0"; for example,
                    // "A@@5@@1##0@@0@@0" gives 1.
                    if (testName != "0" && testId != "0" && isChecked != "0") countTests += 1;
                }

                return countTests;
            } else {
                return 0;
            }
    }

    fun generateStrChkState(chkState: Array<Array<String?>>): String {

        val chkStateSplit = StringBuilder()
        var counter = 0

        for (i in chkState.indices) {
            // Rows with any null field are skipped. counter adds "##" only between appended
            // entries, so a skipped first row leaves no leading separator.
            if (chkState[i][0] != null && chkState[i][1] != null && chkState[i][2] != null) {
                chkStateSplit
                    .append(
                        (if (counter > 0) "##" else "")
                            + chkState[i][0] + "@@" + chkState[i][1] + "@@" + chkState[i][2])

                counter++
            }
        }

        return chkStateSplit.toString();
    }
}
