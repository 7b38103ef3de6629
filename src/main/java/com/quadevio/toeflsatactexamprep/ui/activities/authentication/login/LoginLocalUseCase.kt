/*
 * Looks up a user by email and an already hashed password in the local user service, and reports
 * the outcome as a user and status pair.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.util.Pair

import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService

import javax.inject.Inject

class LoginLocalUseCase @Inject constructor(private val userService: IUserService) {

    fun loginLocal(strEmail: String, cryptedPassword: String): Pair<User?, String> {
        // Login Locally an existing user
        val user = userService.getUserByEmailAndPassword(strEmail, cryptedPassword)
        // A null user means no match and gives LOGINLOCALKO.
        return Pair(user, if(user == null) "LOGINLOCALKO" else "LOGINLOCALOK")
    }
}
