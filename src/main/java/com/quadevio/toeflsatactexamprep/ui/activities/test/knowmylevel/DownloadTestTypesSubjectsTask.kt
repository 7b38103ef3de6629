/*
 * Fetches the test type and subject ID pairs for one language from a remote service, then turns
 * each pair into a report entry of display names by looking up both IDs in local services. As a
 * Callable, call() runs the whole fetch and lookup on whatever thread executes it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.ReportTestTypesSubjectsDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

import java.util.concurrent.Callable

class DownloadTestTypesSubjectsTask(
    private val idLanguage: String,
    private val awsTestTypeSubjectService: IAWSTestTypeSubjectService,
    private val testTypeService: ITestTypeService,
    private val testSubjectService: ITestSubjectService
) : Callable<List<ReportTestTypesSubjectsDTO>?> {

    override fun call(): List<ReportTestTypesSubjectsDTO>? {
        val testTypesSubjects = awsTestTypeSubjectService.getTestTypesSubjects(idLanguage)
        // A null remote result comes back as null, and an empty list comes back as an empty list.
        return testTypesSubjects?.let { format(it) }
    }

    private fun format(testTypesSubjects: List<TestTypeSubjectDTO>):
            List<ReportTestTypesSubjectsDTO> {

        val results = mutableListOf<ReportTestTypesSubjectsDTO>()

        testTypesSubjects.forEach {
            val testType = testTypeService.getTestType(it.testTypeId)
            val testSubject = testSubjectService.getTestSubject(it.testSubjectId)

            // An entry is added even when a lookup finds nothing, with that name left null, so the
            // output has one entry per input pair.
            results.add(
                ReportTestTypesSubjectsDTO(
                    testType?.testTypeName,
                    testSubject?.testSubjectName
                )
            )
        }

        return results
    }
}
