/*
 * Handles local account removal and the check that comes before a remote deletion. deleteLocalUser
 * removes the user and then that user's records, and does nothing for null. deleteUser only
 * decides: it returns a status code that the ViewModel posts and does not delete anything itself.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession

import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
    private val userService: IUserService,
    private val recordService: IRecordService
) {
    fun deleteLocalUser(user: User?) {
        if (user != null) {
            userService.deleteLocalUser(user)
            recordService.deleteRecords(user.id)
        }
    }

    fun deleteUser(): String {
        val email = TMSession().userSession.email
        // An empty email, or one listed in AppSettings.protectedEmails, yields DELETEUSER_DELETEKO
        // before connectivity is checked.
        val canIDeleteTheUser = !AppSettings.protectedEmails.contains(email) && email.isNotEmpty()
        if (!canIDeleteTheUser) return "DELETEUSER_DELETEKO"
        return if (!Http.isOnline()) "DELETEUSER_NOTONLINE" else "DELETEUSER_DODELETE"
    }
}
