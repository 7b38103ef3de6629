/*
 * Service contract for fetching tests by a JSON configuration, declared to return a non-null list.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.TestDTO

interface IAWSTestService {
    fun getTests(jsonConfig: String): List<TestDTO>
}
