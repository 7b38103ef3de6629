/*
 * Contract for local test-type storage: create and update from a DTO, bulk delete, lookup by id,
 * and listing by language.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

interface ITestTypeRepository {
    fun createTestType(testType: TestTypeDTO): String
    fun updateTestType(testType: TestTypeDTO): String
    fun deleteTestTypes()
    /**
     * Both reads may return null.
     */
    fun getTestType(idTestType: String): TestTypeDTO?
    fun getTestTypes(idLanguage: String): List<TestTypeDTO>?
}
