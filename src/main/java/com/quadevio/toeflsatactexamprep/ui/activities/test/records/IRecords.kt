package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

/**
 * What the records screen offers to its test type list: a working dialog while records load, and
 * loading the records of the chosen test type.
 */
interface IRecords {
    fun showWorkingDialog()
    fun loadRecords(testType: TestTypeDTO)
}
