/*
 * Forwards user creation, lookup, update, deletion and password changes to the injected
 * repository, each taking the user as a JSON string. Most return the repository's String reply,
 * updateUser returns a CommunityUserDTO or null, and getUsers returns a non-null list.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository
import javax.inject.Inject

class AWSUserService @Inject constructor(
    private val awsUserRepository: AWSUserRepository
) : IAWSUserService {

    override fun updateUserPassword(jsonUser: String): String {
        return awsUserRepository.updateUserPassword(jsonUser)
    }

    override fun createUser(jsonUser: String): String {
        return awsUserRepository.createUser(jsonUser)
    }

    override fun updateUser(jsonUser: String): CommunityUserDTO? {
        return awsUserRepository.updateUser(jsonUser)
    }

    override fun deleteUser(jsonUser: String): String {
        // Only deleteUser adds an argument of its own, a fixed 0 sent as the repository's second
        // parameter.
        return awsUserRepository.deleteUser(jsonUser, 0)
    }

    override fun getUser(jsonUser: String): String {
        return awsUserRepository.getUser(jsonUser)
    }

    override fun getUserByEmail(jsonUser: String): String {
        return awsUserRepository.getUserByEmail(jsonUser)
    }

    override fun getUsers(): List<CommunityUserDTO> {
        // The !! operator converts a null repository result into a NullPointerException.
        return awsUserRepository.getUsers()!!
    }
}
