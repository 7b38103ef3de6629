/*
 * Contract for local user storage built on the User object, with lookups by email and password or
 * by email alone, and a password update by email.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.common.pojo.User

interface IUserRepository {
    fun createUser(user: User): String
    /**
     * Both input and result are nullable.
     */
    fun updateUser(_user: User?): User?
    fun deleteUser(id: String)
    fun getUser(email: String, password: String): User?
    fun getUserByEmail(email: String): User?
    fun updatePassword(email: String, password: String): String
}
