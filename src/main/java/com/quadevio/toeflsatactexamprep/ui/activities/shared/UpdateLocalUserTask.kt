/*
 * Callable that saves the given user through the local user service and returns the stored result,
 * or null.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import com.bumptech.glide.Glide
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import java.util.concurrent.Callable

class UpdateLocalUserTask(
    private val user: User,
    private val userService: IUserService
) : Callable<User?> {
    override fun call(): User? {
        val userDB = userService.updateUser(user)
        // A successful save clears Glide's disk cache so cached images are fetched again; Glide
        // requires this call off the main thread.
        if (userDB != null)
            Glide.get(AppSettings.context).clearDiskCache()
        return userDB
    }
}
