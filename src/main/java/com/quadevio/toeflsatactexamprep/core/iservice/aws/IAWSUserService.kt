/*
 * Service contract for users as JSON strings, covering lookup by email or configuration, listing,
 * creation, update, password change and deletion.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO

interface IAWSUserService {
    fun getUserByEmail(jsonUser: String): String
    fun getUser(jsonUser: String): String
    /**
     * Declared non-null here, while the repository listing may return null.
     */
    fun getUsers(): List<CommunityUserDTO>
    fun createUser(jsonUser: String): String
    fun updateUser(jsonUser: String): CommunityUserDTO?
    fun updateUserPassword(jsonUser: String): String
    fun deleteUser(jsonUser: String): String
}
