package com.quadevio.toeflsatactexamprep.ui.activities.shared

import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import java.util.concurrent.Callable

class UpdateAWSUserTask(
    private val jsonUser: String,
    private val awsUserService: IAWSUserService
) : Callable<User> {

    /**
     * jsonUser is already serialized. The service response is mapped back to User, and the call
     * throws if mapping yields null. The strict mapper does not match the DTO's userId to id.
     */
    override fun call(): User {
        val user = awsUserService.updateUser(jsonUser)
        return ObjectMapperUtils.map(user, User::class.java)!!.apply { id = user!!.userId }
    }
}
