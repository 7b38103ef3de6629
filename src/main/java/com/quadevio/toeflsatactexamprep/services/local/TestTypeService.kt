/*
 * Forwards test-type reads and writes, and the test lists filtered by type or by type and level,
 * to local repositories. Each call builds a new repository, and the service keeps no state.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.repository.local.TestRepository
import com.quadevio.toeflsatactexamprep.repository.local.TestTypeRepository

import javax.inject.Inject

class TestTypeService @Inject constructor() : ITestTypeService {

    override fun getTestTypes(idLanguage: String): List<TestTypeDTO>? {
        return TestTypeRepository().getTestTypes(idLanguage)
    }

    override fun getTestType(idTestType: String): TestTypeDTO? {
        return TestTypeRepository().getTestType(idTestType)
    }

    override fun getTests4TestType(idTestType: String): List<TestDTO>? {
        // Passes false as the final argument, the same value used by
        // TestService.getTests4TestType.
        return TestRepository().getTestsForATestType(idTestType, false)
    }

    override fun getTests4TestTypeAndLevel(idTestType: String, level: String): List<TestDTO>? {
        // The level string goes to the repository together with the type id, again with false as
        // the final argument.
        return TestRepository().getTestsForTestTypeAndLevel(idTestType, level, false)
    }

    /**
     * A null DTO throws NullPointerException before the repository is called; updateTestType
     * behaves the same way.
     */
    override fun createTestType(testTypeDTO: TestTypeDTO?): String {
        return TestTypeRepository().createTestType(testTypeDTO!!)
    }

    override fun updateTestType(testTypeDTO: TestTypeDTO?): String {
        return TestTypeRepository().updateTestType(testTypeDTO!!)
    }

    override fun deleteTestTypes() {
        TestTypeRepository().deleteTestTypes()
    }
}
