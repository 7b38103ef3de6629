/*
 * Prepares a new User for registration: it assigns random activation and rescue codes, and
 * replaces the typed password with its SHA-1 hash next to a generated id.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration

import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService

import java.security.SecureRandom

import javax.inject.Inject

class CreateUserUseCase @Inject constructor(
        private val userService: IUserService,
        ){

    private fun generateCode(): Int {
        // nextInt(20000) yields 0..19999, so each code falls in 10000..29999, always five digits.
        return SecureRandom().nextInt(20000) + 10000
    }

    fun setActivationCode(user: User) {
        user.activationCode = generateCode()
        user.rescueCode = generateCode()
    }

    /**
     * Changes the user in place; afterwards user.password holds the hash, not the typed text.
     */
    fun createUser(user: User) {
        val strId: String = userService.generateUserId()
        val strHashPassword: String = Cryptography.getSHA1(user.password)

        user.id = strId
        user.password = strHashPassword
    }
}
