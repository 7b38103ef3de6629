/*
 * Contract for fetching test subjects remotely as DTOs, with null as a possible result.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO

interface IAWSTestSubjectRepository {
    fun getTestSubjects(): List<TestSubjectDTO>?
}
