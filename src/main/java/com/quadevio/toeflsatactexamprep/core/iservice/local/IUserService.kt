/*
 * Declares local user operations: lookup by email and password or by email, updates, creation,
 * deletion by id or by object, id generation and record queries.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.RecordDTO

interface IUserService {

    fun getUserByEmailAndPassword(email: String, password: String): User?

    fun getUserByEmail(email: String): User

    fun updateUser(user: User): User?

    fun updatePassword(email: String, password: String): String

    fun getRecords(id: String): List<RecordDTO>?

    fun createUser(user: User): String

    fun deleteUser(id: String)

    fun deleteLocalUser(user: User)

    /**
     * recordsToShow is -1 when omitted; a call with one id still resolves to getRecords(id).
     */
    fun getRecords(idUser: String, idTestType: String, recordsToShow: Int = -1): List<RecordDTO>?

    fun generateUserId(): String
}
