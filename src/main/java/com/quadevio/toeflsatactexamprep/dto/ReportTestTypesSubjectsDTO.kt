/*
 * Holds a nullable test type and subject pair for JSON.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportTestTypesSubjectsDTO(
    var testType: String?,
    var subject: String?,
)
