/*
 * Contract for remote user operations that mostly exchange JSON strings. Reads take a search
 * configuration and return a String, while updateUser returns a DTO or null.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO

interface IAWSUserRepository {
    fun getUserByEmail(strSearchConfig: String): String
    fun getUser(strSearchConfig: String): String
    fun getUsers(): List<CommunityUserDTO>?
    fun createUser(jsonUser: String): String
    fun updateUser(jsonUser: String): CommunityUserDTO?
    fun updateUserPassword(jsonUser: String): String
    /**
     * Deletion is the only member here that carries a recursion counter.
     */
    fun deleteUser(jsonUser: String, recursionCounter: Int): String
}
