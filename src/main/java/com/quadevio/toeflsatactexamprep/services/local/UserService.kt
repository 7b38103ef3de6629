/*
 * Forwards user account and record operations to a new UserRepository or RecordRepository built
 * for each call. User ids are produced locally as random UUID strings. getUserByEmail never
 * returns null: it returns a placeholder user when nothing matches.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.repository.local.RecordRepository
import com.quadevio.toeflsatactexamprep.repository.local.UserRepository

import java.util.UUID

import javax.inject.Inject

class UserService @Inject constructor() : IUserService {

    override fun createUser(user: User): String {
        return UserRepository().createUser(user)
    }

    override fun updateUser(user: User): User? {
        return UserRepository().updateUser(user)
    }

    override fun getUserByEmailAndPassword(email: String, password: String): User? {
        return UserRepository().getUser(email, password)
    }

    override fun updatePassword(email: String, password: String): String {
        return UserRepository().updatePassword(email, password)
    }

    override fun deleteUser(id: String) {
        UserRepository().deleteUser(id)
    }

    override fun getUserByEmail(email: String): User {
        // When no user matches, this returns a User whose id is "-1", whose strings are empty and
        // whose number is 0. Callers should check the id, not test for null.
        return UserRepository().getUserByEmail(email) ?: (User("-1", "", "", "", "", "", 0))
    }

    override fun getRecords(idUser: String, idTestType: String, recordsToShow: Int): List<RecordDTO>? {
        return RecordRepository().getRecords(idUser, idTestType, recordsToShow)
    }

    /**
     * This overload passes only one id. The other overload also passes a test type id and a
     * recordsToShow count.
     */
    override fun getRecords(id: String): List<RecordDTO>? {
        return RecordRepository().getRecords(id)
    }

    override fun generateUserId(): String {
        // Produces a random UUID in its 36-character string form, so no repository lookup is
        // needed.
        return UUID.randomUUID().toString()
    }

    override fun deleteLocalUser(user: User) {
        // Only the user's id is used, and it goes through the same path as deleteUser.
        deleteUser(user.id)
    }
}
