/*
 * Contract for fetching test types remotely as DTOs, with null as a possible result.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

interface IAWSTestTypeRepository {
    fun getTestTypes(): List<TestTypeDTO>?
}
