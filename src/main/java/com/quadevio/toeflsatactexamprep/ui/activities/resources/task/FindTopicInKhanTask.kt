/*
 * Wraps KhanAPI.getKhanApiResponse in a Callable so KhanViewModel can pass it to TaskRunner.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.task

import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI

import java.util.concurrent.Callable

class FindTopicInKhanTask(private val khanAPI: KhanAPI) : Callable<String> {

    override fun call(): String? {
        return khanAPI.getKhanApiResponse()
    }
}
