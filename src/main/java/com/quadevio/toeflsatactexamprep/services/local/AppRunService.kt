/*
 * Application-wide front to the local app-run repository, which holds the SQL key, app code and
 * date. getSqlKey turns any read failure into an empty result after logging it. updateAppRun
 * decrypts the incoming key before storing it.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.AppRun
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAppRunService
import com.quadevio.toeflsatactexamprep.repository.local.AppRunRepository

import dagger.hilt.android.EntryPointAccessors

object AppRunService : IAppRunService {

    private lateinit var crypto: Cryptography

    /**
     * Runs once, on the first access to the object, so AppSettings.context must already be usable
     * at that moment for the entry point lookup to succeed.
     */
    init {
        setDependencies()
    }

    private fun setDependencies() {
        crypto = EntryPointAccessors.fromApplication(AppSettings.context,
            Dependencies.IEntryPoint::class.java).cryptography()
    }

    override fun getAppRun(): AppRun? {
        return AppRunRepository().getAppRun()
    }

    override fun deleteAppRun() {
        AppRunRepository().deleteAppRun()
    }

    /**
     * sqlKey must be non-null. It is decrypted with cryptoParams, and the repository then stores
     * the decrypted value together with appCode and date.
     */
    override fun updateAppRun(sqlKey: String?, appCode: String, date: String, cryptoParams: Array<String>) {
        AppRunRepository().updateAppRun(Cryptography.decrypt(sqlKey!!, cryptoParams), appCode, date)
    }

    override fun getSqlKey(): String {
        var sqlKey: AppRun? = null
        val repository = AppRunRepository()
        try {
            sqlKey = repository.getSqlKey()
        }catch (e: Exception){
            ExceptionHandler.logException(e)
        }
        // Falls back to an empty string both when the repository returns null and when the read
        // threw, so callers cannot tell these cases apart.
        return sqlKey?.sqlKey ?: ""
    }

    override fun insertSqlKey(apprunId: Int, sqlKey: String, appCode: String?, date: String) {
        AppRunRepository().insertSqlKey(1, sqlKey, "", "")
    }

    override fun insertDate(initDate: String) {
        AppRunRepository().insertDate(initDate)
    }
}
