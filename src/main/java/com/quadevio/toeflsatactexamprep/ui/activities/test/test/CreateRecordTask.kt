/*
 * Wraps one saveRecord call on the AWS record service as a Callable, so an executor can run the
 * save and return its string result.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService

import java.io.IOException
import java.util.concurrent.Callable

class CreateRecordTask(private val jsonRecord: String, private val awsRecordService: IAWSRecordService): Callable<String> {
    @Throws(IOException::class)
    override fun call(): String {
        return awsRecordService.saveRecord(jsonRecord)
    }
}
