/*
 * Callable for TaskRunner that hands the serialized user JSON to the AWS user service's delete
 * call and returns its reply.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.task

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService

import java.util.concurrent.Callable

class DeleteUserTask(private val _jsonUser: String, private val awsUserService: IAWSUserService) :
    Callable<String> {

    override fun call(): String {
        return awsUserService.deleteUser(_jsonUser)
    }
}
