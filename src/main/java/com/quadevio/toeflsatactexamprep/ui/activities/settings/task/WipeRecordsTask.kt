/*
 * Callable for TaskRunner that, when called, takes the user id from the current session and asks
 * the AWS record service to wipe that user's records, returning its reply.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.task

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession

import java.util.concurrent.Callable

class WipeRecordsTask(
    private val awsRecordService: IAWSRecordService
) : Callable<String> {

    override fun call(): String {
        val userSession = TMSession().userSession
        return awsRecordService.wipeRecords(userSession.id)
    }
}
