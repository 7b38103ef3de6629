/*
 * Service contract for fetching test subjects, declared to return a non-null list.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO

interface IAWSTestSubjectService {
    fun getTestSubjects(): List<TestSubjectDTO>
}
