/*
 * Nested cached-result model: test types hold subjects, each subject holds one result string, and
 * each level has its own Moshi adapter.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the adapter class named after this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class CachedGPTResult(
    var results: Results
) {
    @JsonClass(generateAdapter = true)
    data class Results(
        var testTypes: MutableList<TestType>
    ) {
        @JsonClass(generateAdapter = true)
        data class TestType(
            var idTestType: String,
            var subjects: MutableList<Subject>
        ) {
            @JsonClass(generateAdapter = true)
            data class Subject(
                var idSubject: String,
                var result: Result
            ) {
                @JsonClass(generateAdapter = true)
                data class Result(
                    var cachedGPTResult: String
                )
            }
        }
    }
}
