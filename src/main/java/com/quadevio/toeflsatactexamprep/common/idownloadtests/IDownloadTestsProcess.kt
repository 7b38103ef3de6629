/*
 * Declares the callbacks of a test download flow. They cover checking for new tests, downloading
 * them and handling the JSON result. They also report progress, success, being offline and
 * connection problems to the user.
 */
package com.quadevio.toeflsatactexamprep.common.idownloadtests

interface IDownloadTestsProcess
{
    fun updateProgressDialog(message : String)
    fun check4NewTests()
    fun downloadTests()
    fun showDownloadProgressDialog()
    fun getTestsResult(jsonResult : String)
    fun showProblemDownloadingTestsDialog(message : String)
    fun showSyncTestsDoneDialog(quickResults : String, completeResult : String)
    fun toastNotOnline()
    fun showProblemsConnecting2Server()
    fun downloadTestsFinished(processResult : String)
}
