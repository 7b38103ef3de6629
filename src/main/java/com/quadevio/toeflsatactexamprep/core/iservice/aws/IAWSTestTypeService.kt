/*
 * Service contract for fetching test types, declared to return a non-null list.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

interface IAWSTestTypeService {
    fun getTestTypes(): List<TestTypeDTO>
}
