package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.util.Pair

import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService

import java.util.UUID

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class LoginFacebookUseCase @Inject constructor(private val userService: IUserService) {
	
	fun getFacebookUserData(json: JSONObject): Pair<User?, String> {
		// Get Facebook Information
		var result: Pair<User?, String>
		var facebookId = "-1"
		var facebookName = ""
		try {
			facebookId = json.getString("id")
			facebookName = json.getString("name")
		} catch (e: JSONException) {
			ExceptionHandler.logException(e)
		}
		
		// Check result from Facebook
		result = if (facebookId != "-1") {
			// Create Facebook User
			createFacebookUser(facebookId, facebookName)
		} else {
			// Result
			Pair(null, "FACEBOOKLOGINKO")
		}
		return result
	}

	/**
	 * Create a Facebook user from the data supplied by Facebook
	 * @param facebookId User ID
	 * @param facebookName User Name
	 * @return User Creation Result
	 */
	private fun createFacebookUser(facebookId: String, facebookName: String): Pair<User?, String> {
		// Initialize user to save in local database
		val user = initializeFacebookUser(facebookId, facebookName)
		// Crypt password
		val cryptedPassword = Cryptography.getSHA1(user.password)
		// Check if user is new to local database
		var result: Pair<User?, String>
		val localUser = userService.getUserByEmailAndPassword(user.email, cryptedPassword)
		user.password = cryptedPassword
		result = if (localUser == null) {
			// Save Facebook user locally
			createFacebookUserInLocal(user)
		} else {
			user.id = localUser.id
			// Check internet
			if (Http.isOnline()) {
				// Create Facebook user in AWS
				Pair(user, "CREATEFACEBOOKAWSUSER")
			} else {
				Pair(user, "FACEBOOKLOGINOK")
			}
		}
		return result
	}

	/**
	 * This function initializes a facebook user id based on the data returned by the facebook graph API call
	 *
	 * @param facebookId Facebook User ID
	 * @param facebookName Facebook Display Name
	 * @return User
	 */
	private fun initializeFacebookUser(facebookId: String, facebookName: String): User {
		val newUUID = UUID.randomUUID().toString()
		return User(newUUID, facebookId, "facebook", facebookName, "")
	}

	/**
	 * This function creates a new Facebook User
	 * @param user TestMe user to save in users list
	 * @return Creation Result
	 */
	private fun createFacebookUserInLocal(user: User): Pair<User?, String> {
		// Save facebook user
		val userCreationResult = userService.createUser(user)
		val result: Pair<User?, String>
		if (userCreationResult == "OK") {
			result = Pair(user, "CREATEFACEBOOKUSEROK")
		} else {
			result = Pair(user, "CREATEFACEBOOKUSERKO")
		}
		return result
	}
}
