/*
 * Runs the remote login and sign-up calls on background tasks and reports each outcome on
 * loginResult as a user paired with a status string. getAwsUser and createFacebookAwsUser keep the
 * user in the user field, which their callbacks read when the task finishes. createAwsUser leaves
 * that field alone, so its result carries whatever user was stored before.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.CreateAWSUserTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.GetAWSUserTask

import javax.inject.Inject

import org.json.JSONObject

class LoginAWSViewModel @Inject constructor(private val tmJson: TMJson,
											private val userService: IUserService,
											private val awsUserService: IAWSUserService) : ViewModel() {
	private val loginAWSUseCase = LoginAWSUseCase(userService)
	/**
	 * Written through value, which LiveData only allows on the main thread, including from the
	 * task callbacks.
	 */
	val loginResult: MutableLiveData<Pair<User?, String>> = MutableLiveData()
	val loginResultLiveData: LiveData<Pair<User?, String>>
		get() = loginResult
	var user: User? = null

	fun getAwsUser(user: User) {
		this.user = user

		// 1- Get AWS user
		// The email is quoted and escaped so it cannot alter the JSON request
		val jsonUserText = """{"email" : ${JSONObject.quote(user.email)}}"""
		TaskRunner().executeAsync(GetAWSUserTask(jsonUserText,
		                                         awsUserService)) { strResult -> getAwsResultLoginUser(strResult) }
	}

	private fun getAwsResultLoginUser(result: String) {
		// Transform CommunityUserDTO from JSON to Entity
		var communityUser = CommunityUserDTO()
		// An empty result means no remote user matched the email, so the DTO is only parsed when
		// text came back.
		if (result.isNotEmpty()) {
			val adapter = TMJson.moshi.adapter(CommunityUserDTO::class.java)
			communityUser = adapter.fromJson(result)!!
		}
		if (result.isEmpty()) {
			loginResult.value = Pair(user, "EMAILNOTFOUND")
		} else if (communityUser.password != user!!.password) {
			// Compared as plain strings, so both sides must hold the password in the same form.
			loginResult.value = Pair(user, "INCORRECTPASSWORD")
		} else {
			val userId = communityUser.userId
			val alias = communityUser.alias
			val picture = communityUser.picture
			// The remote id, alias and picture overwrite the user's fields before the save, so the
			// local copy matches the remote record.
			user!!.id = userId
			user!!.alias = alias
			user!!.picture = picture
			// Save local user
			loginAWSUseCase.createLocalUser(user!!)
			// Result
			loginResult.value = Pair(user, "LOGINAWSOK")
		}
	}

	fun createAwsUser(user: User) {
		val jsonUserText = TMJson.serializeUser(user, "CREATE_USER")
		TaskRunner().executeAsync(CreateAWSUserTask(jsonUserText,
		                                            awsUserService)) { strResult -> createAWSUserDone(strResult) }
	}

	private fun createAWSUserDone(strResult: String) {
		// Any result other than OK posts nothing, so observers get no reply.
		if (strResult == "OK") {
			loginResult.value = Pair(user, "CREATEAWSUSERRESULT")
		}
	}

	fun createFacebookAwsUser(user: User) {
		// Save User
		this.user = user
		val jsonUserText = TMJson.serializeUser(user, "CREATE_USER")
		// The task result is ignored, and the status is posted whatever the remote call returned.
		TaskRunner().executeAsync(CreateAWSUserTask(jsonUserText, awsUserService)) { createFacebookAWSUserDone() }
	}

	private fun createFacebookAWSUserDone() {
		loginResult.value = Pair(user, "CREATEFACEBOOKAWSUSERRESULT")
	}
}
