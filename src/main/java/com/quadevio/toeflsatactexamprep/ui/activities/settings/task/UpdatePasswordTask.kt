/*
 * Callable for TaskRunner that sends the serialized user JSON to the AWS password update and
 * returns the service's string reply unchanged.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.task

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService

import java.util.concurrent.Callable

class UpdatePasswordTask(private val _jsonUser: String, private val awsUserService: IAWSUserService) :
    Callable<String> {

    override fun call(): String {
        return awsUserService.updateUserPassword(_jsonUser)
    }
}
