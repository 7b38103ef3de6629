/*
 * Backs the settings screen: it wraps injected local and AWS services into use cases and tasks,
 * and reports outcomes through one LiveData of pairs whose second element names the operation,
 * such as CHANGEPASSWORDDONE or WIPERECORDSDONE. Remote calls run as Callable tasks through
 * TaskRunner, and their callbacks post the returned string with that tag; local work runs directly
 * on the caller's thread. The password change is split into two calls that share newPassword:
 * changeMyPassword sends the remote update and keeps the hashed value, and updateLocalPassword
 * later writes that value locally.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.local.RecordService
import com.quadevio.toeflsatactexamprep.ui.activities.settings.task.DeleteUserTask
import com.quadevio.toeflsatactexamprep.ui.activities.settings.task.UpdatePasswordTask
import com.quadevio.toeflsatactexamprep.ui.activities.settings.task.WipeRecordsTask
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.DeleteUserUseCase
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.DownloadTestsUseCase
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.ResyncAllDataUseCase
import com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase.UpdateLocalPasswordUseCase

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val tmJson: TMJson,
    private val awsUserService: IAWSUserService,
    userService: IUserService,
    imageService: IImageService,
    answerService: IAnswerService,
    questionService: IQuestionService,
    testTypeService: ITestTypeService,
    testSubjectService: ITestSubjectService,
    testService: ITestService,
    val recordService: RecordService,
    private val awsRecordService: IAWSRecordService,
    downloadTests: DownloadTests
) : ViewModel() {
    /**
     * The use cases are built here from the constructor's services rather than injected, so each
     * ViewModel instance owns its own copies.
     */
    private val downloadTestsUseCase = DownloadTestsUseCase(downloadTests)
    private val updateLocalPasswordUseCase = UpdateLocalPasswordUseCase(userService)
    private val deleteUserUseCase = DeleteUserUseCase(userService, recordService)
    private val resyncAllDataUseCase = ResyncAllDataUseCase (
        imageService,
        answerService,
        questionService,
        testTypeService,
        testSubjectService,
        testService
    )
    /**
     * This property is getter-only with no backing field, so it can read settingsResult even
     * though that is declared below; observers get a read-only view of the same object.
     */
    val settingsResultLiveData: LiveData<Pair<String, String>> get() = settingsResult
    val settingsResult = MutableLiveData<Pair<String, String>>()
    /**
     * This stays empty until changeMyPassword runs, and updateLocalPassword sends whatever is
     * here, so calling it first writes the empty string.
     */
    private var newPassword = ""

    fun changeMyPassword(userPassword: String) {
        val id = TMSession().userSession.id
        // Only the id and the new password are sent
        val user = User(id, "", userPassword, "", "")
        val extraToSerialize = "UPDATE_PASSWORD"
        val jsonUser = TMJson.serializeUser(user, extraToSerialize)
        // serializeUser left the hashed password in user, for the local update after this one
        newPassword = user.password

        // The callback tags the server's reply as CHANGEPASSWORDDONE; LiveData.value may only be
        // set on the main thread, so this and the other callbacks depend on TaskRunner delivering
        // there.
        TaskRunner().executeAsync(UpdatePasswordTask(
            _jsonUser = jsonUser,
            awsUserService = awsUserService
        )) { result -> changePasswordDone(result) }
    }

    private fun changePasswordDone(result: String) {
        settingsResult.value = Pair(result, "CHANGEPASSWORDDONE")
    }

    fun updateLocalPassword() {
        // "OK" posts UPDATEPASSWORDOK; any other result posts UPDATEPASSWORDKO.
        if (updateLocalPasswordUseCase.updateLocalPassword(newPassword) == "OK") {
            settingsResult.value = Pair("", "UPDATEPASSWORDOK");
        } else {
            settingsResult.value = Pair("", "UPDATEPASSWORDKO");
        }
    }

    fun deleteAWSUser() {
        val currentUser = TMSession().userSession
        // Unlike the password change, the full session user is serialized here, with DELETE_USER
        // as the extra marker.
        val jsonUser = TMJson.serializeUser(currentUser, "DELETE_USER")
        TaskRunner().executeAsync(DeleteUserTask(
            _jsonUser = jsonUser,
            awsUserService = awsUserService
        )) { strResult -> deleteUserDone(strResult) }
    }

    private fun deleteUserDone(strResult: String) {
        settingsResult.value = Pair(strResult, "DELETEUSERDONE")
    }

    /**
     * A null user is passed on, and the use case then deletes nothing.
     */
    fun deleteLocalUser(user: User?) {
        deleteUserUseCase.deleteLocalUser(user)
    }

    fun dropLocalDatabases() {
        resyncAllDataUseCase.dropLocalDatabases()
    }

    fun downloadTests(showDialog: Boolean = true) {
        downloadTestsUseCase.downloadTests(showDialog)
    }

    /**
     * Both halves of the pair carry the use case's code, for example DELETEUSER_NOTONLINE when the
     * email is allowed but there is no connection; nothing is deleted here.
     */
    fun deleteUser() {
        val result = deleteUserUseCase.deleteUser()
        settingsResult.value = Pair(result, result)
    }

    fun wipeMyAWSRecords() {
        // WipeRecordsTask reads the session user id itself when it runs, not when this method is
        // called.
        TaskRunner().executeAsync(WipeRecordsTask(awsRecordService)) { strResult ->
            wipeRecordsDone(strResult)
        }
    }

    /**
     * This runs synchronously on the calling thread and removes only the current session user's
     * records.
     */
    fun wipeMyLocalRecords() {
        val currentUser = TMSession().userSession
        recordService.deleteRecords(currentUser.id)
    }

    private fun wipeRecordsDone(strResult: String) {
        settingsResult.value = Pair(strResult, "WIPERECORDSDONE")
    }
}
