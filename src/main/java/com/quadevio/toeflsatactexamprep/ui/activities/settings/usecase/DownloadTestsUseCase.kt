/*
 * Thin pass-through that starts the DownloadTests AWS download, forwarding whether a dialog should
 * be shown.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests

class DownloadTestsUseCase(
    private val downloadTests: DownloadTests
) {
    fun downloadTests(showDialog: Boolean = true) {
        downloadTests.downloadFromAWS(showDialog)
    }
}
