/*
 * Callable that sends the JSON user to the AWS password update and returns the response paired
 * with the plain password, which passes through unchanged.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.task

import android.util.Pair

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService

import java.util.concurrent.Callable

class ChangePasswordInAWSTask(changePwdInput: Pair<String, String>, private val awsUserService: IAWSUserService): Callable<Pair<String, String>> {
    private val jsonUser: String = changePwdInput.first
    private val plainPwd: String = changePwdInput.second
    override fun call(): Pair<String, String> {
        return Pair(awsUserService.updateUserPassword(jsonUser), plainPwd)
    }
}
