/*
 * Contract for local app-run bookkeeping: storing an initial date, storing an SQL key with app
 * code and date, and updating or removing them.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

interface IAppRunRepository {
    fun updateAppRun(sqlKey: String, appCode: String, date: String)
    fun deleteAppRun()
    fun insertDate(initDate: String)
    /**
     * Unlike updateAppRun, insertion takes an explicit app-run id.
     */
    fun insertSqlKey(apprunId: Int, sqlKey: String, appCode: String, date: String)
}
