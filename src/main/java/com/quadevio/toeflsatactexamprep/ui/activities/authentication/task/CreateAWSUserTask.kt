/*
 * Wraps the AWS user-creation call in a Callable so an executor can run it and hand back the
 * service's string response unchanged.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.task

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService

import java.util.concurrent.Callable

class CreateAWSUserTask(private val jsonUser: String, private val awsUserService: IAWSUserService): Callable<String> {
    override fun call(): String {
        return awsUserService.createUser(jsonUser)
    }
}
