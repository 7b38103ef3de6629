package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

interface ITestTypeService {

    /**
     * Filters by language id only. The list may be null.
     */
    fun getTestTypes(idLanguage: String): List<TestTypeDTO>?

    fun updateTestType(testTypeDTO: TestTypeDTO?): String

    fun createTestType(testTypeDTO: TestTypeDTO?): String

    fun deleteTestTypes()

    /**
     * May return null for an unknown id.
     */
    fun getTestType(idTestType: String): TestTypeDTO?

    fun getTests4TestType(idTestType: String): List<TestDTO>?

    fun getTests4TestTypeAndLevel(idTestType: String, level: String): List<TestDTO>?

}
