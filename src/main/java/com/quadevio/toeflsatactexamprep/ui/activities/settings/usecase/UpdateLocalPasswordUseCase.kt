package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession

import javax.inject.Inject

class UpdateLocalPasswordUseCase @Inject constructor(
    private val userService: IUserService
) {
    fun updateLocalPassword(): String {
        val currentUser = TMSession().userSession
        // The password comes from the user looked up by session email, not from the session
        // itself. The service's result is returned unchanged.
        val cloudUser = userService.getUserByEmail(currentUser.email)
        return userService.updatePassword(cloudUser.email, cloudUser.password)
    }
}
