package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.VerifyEmailExistsTask

import javax.inject.Inject

import org.json.JSONObject

class LoginLocalViewModel @Inject constructor(private val awsUserService: IAWSUserService,
                                              userService: IUserService) : ViewModel() {
    private val loginLocalUseCase = LoginLocalUseCase(userService)
    private val loginFacebookUseCase = LoginFacebookUseCase(userService)
    val loginResult: MutableLiveData<Pair<User?, String>> = MutableLiveData()
    val loginResultLiveData: LiveData<Pair<User?, String>>
        get() = loginResult
    var user: User? = null


    /**
     * This function logs the user in once the given input password is encrypted:
     * locally when offline, or through AWS when online
     * @param user User email and password
     */
    fun login(user: User) {
        var result: Pair<User?, String> = Pair(user, "")

        // Crypt text
        val cryptedPassword = Cryptography.getSHA1(user.password)

        // Check result
        if (cryptedPassword.isEmpty()) {
            result = Pair(user, "EMPTYCRYPTEDPASSWORD")
        }

        else {
            if (user.email.trim { it <= ' ' }.isEmpty() || user.password.trim { it <= ' ' }.isEmpty()) {
                result = Pair(user, "MISSINGEMAILORPASSWORD")
            }

            else {
                // Get local user
                if (!Http.isOnline()) {
                    result = loginLocalUseCase.loginLocal(user.email, cryptedPassword)
                }

                else {
                    user.password = cryptedPassword
                    // Result
                    result = Pair(user, "LOGINAWS")
                }
            }
        }
        loginResult.value = result
    }

    /**
     * This function handles the Facebook Login with the data sent by Facebook
     *
     * @param json Json object sent by Facebook Graph
     */
    fun getFacebookUserData(json: JSONObject?) {
        loginResult.value = loginFacebookUseCase.getFacebookUserData(json!!)
    }

    /**
     * This function searches for an existing email in AWS
     * @param user User email and password
     */
    fun verifyFacebookEmailExists(user: User) {
        // Check email existence in server
        this.user = user
        user.email = user.email
        val jsonUserText = TMJson.serializeUser(user, "GET_USER_BY_EMAIL")
        TaskRunner().executeAsync(VerifyEmailExistsTask(jsonUserText, awsUserService)) { strResult -> verifyFacebookEmailExistsDone(strResult) }
    }

    private fun verifyFacebookEmailExistsDone(result: String) {
        if (result != "KO") {
            if (result.isEmpty()) {
                loginResult.value = Pair(user, "FACEBOOKEMAILNOTFOUND")
            }
            else {
                // Transform User from JSON to User Entity
                val adapter = com.quadevio.toeflsatactexamprep.extensions.json.TMJson.moshi
                    .adapter(User::class.java)
                user = adapter.fromJson(result)
                loginResult.value = Pair(user, "FACEBOOKEMAILFOUND")
            }
        }
        else {
            loginResult.value = Pair(user, "FACEBOOKLOGINKO")
        }
    }

}
