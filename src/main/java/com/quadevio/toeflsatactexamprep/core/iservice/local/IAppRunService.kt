/*
 * Declares local storage for the app-run record: read it, insert a SQL key or a start date, update
 * it with crypto parameters, read the key back, or delete it.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.common.pojo.AppRun

interface IAppRunService {

    fun getAppRun(): AppRun?

    fun insertSqlKey(apprunId: Int, sqlKey: String, appCode: String?, date: String)

    fun insertDate(initDate: String)

    /**
     * Unlike insertSqlKey, takes no run id, allows a null key and adds an array of crypto
     * parameters.
     */
    fun updateAppRun(sqlKey: String?, appCode: String, date: String, cryptoParams: Array<String>)

    fun deleteAppRun()

    fun getSqlKey(): String

}
