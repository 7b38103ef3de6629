/*
 * Saves a user through the local user service only when no user with that email and password is
 * found there.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService

import javax.inject.Inject

class LoginAWSUseCase @Inject constructor(private val userService: IUserService) {

    fun createLocalUser(user: User) {
        // Repeated logins with the same credentials therefore add no duplicate user.
        if (userService.getUserByEmailAndPassword(user.email, user.password) == null) {
            userService.createUser(user)
        }
    }
}
