/*
 * Wraps downloadFromAWS(false) in a Callable so the test download can be submitted wherever a
 * Callable is expected.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests

import java.util.concurrent.Callable

class DownloadTestsTask(
        private val downloadTests: DownloadTests)
    : Callable<Unit> {

    override fun call() {
        downloadTests.downloadFromAWS(false)
    }
}
