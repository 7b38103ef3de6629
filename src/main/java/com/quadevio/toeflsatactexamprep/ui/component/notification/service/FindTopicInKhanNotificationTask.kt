/*
 * Wraps KhanAPI.getKhanApiResponse in a Callable so that TaskRunner can run the query and return
 * its raw string reply.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service

import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import java.util.concurrent.Callable

class FindTopicInKhanNotificationTask (private val khanAPI: KhanAPI) : Callable<String> {

    override fun call(): String {
        return khanAPI.getKhanApiResponse()
    }
}
