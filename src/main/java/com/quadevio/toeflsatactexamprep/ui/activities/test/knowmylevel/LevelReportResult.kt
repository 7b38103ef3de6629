/*
 * Bundles the request inputs (subject, tests, records data) with a cached response string and a
 * message.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

data class LevelReportResult(
    val chatGPTRequest: ChatGPTRequest,
    val cachedGPTResponse: String,
    val message: String
) {
    data class ChatGPTRequest(
        val subject: String,
        val tests: String,
        val recordsData: KnowMyLevelViewModel.RecordsData
    )
}
