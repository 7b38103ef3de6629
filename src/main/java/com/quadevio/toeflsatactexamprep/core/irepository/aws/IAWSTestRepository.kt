/*
 * Contract for fetching tests remotely, either filtered by a search configuration string into DTOs
 * or returned unfiltered as a raw String.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.TestDTO

interface IAWSTestRepository {
    fun getTests(strSearchConfig: String): List<TestDTO>?
    fun getOnlyTests(): String
}
