package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.common.pojo.AppRun

/**
 * Every argument and result is nullable apart from apprunId.
 */
interface IAppRunService {

    fun getAppRun(): AppRun?

    fun insertSqlKey(apprunId: Int, sqlKey: String?, appCode: String?, date: String?)

    fun insertDate(initDate: String?)

    /**
     * cryptoParams may be null, and so may each of its elements.
     */
    fun updateAppRun(sqlKey: String?, appCode: String?, date: String?, cryptoParams: Array<String?>?)

    fun deleteAppRun()

    /**
     * May return null, so callers must check before using the key.
     */
    fun getSqlKey(): String?

}
