package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession

import javax.inject.Inject

class UpdateLocalPasswordUseCase @Inject constructor(
    private val userService: IUserService
) {
    fun updateLocalPassword(password: String): String {
        val currentUser = TMSession().userSession
        // The user is looked up by session email and gets the new (hashed) password, as does the
        // session, which the next change checks. The service's result is returned unchanged.
        val cloudUser = userService.getUserByEmail(currentUser.email)
        TMSession().userSession = currentUser.apply { this.password = password }
        return userService.updatePassword(cloudUser.email, password)
    }
}
