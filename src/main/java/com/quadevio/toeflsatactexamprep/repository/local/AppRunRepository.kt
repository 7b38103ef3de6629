/*
 * Manages the single-purpose "app_run" table that holds an sqlKey, an appCode and two date
 * strings. The SQLiteHelper comes from the Hilt entry point, so construction needs
 * AppSettings.context to be set. getSqlKey and getAppRun run the same unfiltered query and both
 * return only the first row, or null when the table is empty. Inserts and the update write
 * ContentValues directly. cursorToAppRun reads by column position, so it relies on the order of
 * allColumns. None of these methods catch exceptions, so database errors reach the caller.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.pojo.AppRun
import com.quadevio.toeflsatactexamprep.core.irepository.local.IAppRunRepository
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class AppRunRepository : IAppRunRepository {
    private lateinit var sqLiteHelper: SQLiteHelper // Database fields

    /**
     * cursorToAppRun reads positions 1, 2 and 4 of this array (sqlKey, appCode, initdate), so
     * reordering it changes which fields are filled.
     */
    private val allColumns = arrayOf(
        "apprun_id",
        "sqlKey",
        "appCode",
        "date",
        "initdate"
    )

    constructor() {
        setDependencies()
    }

    private fun setDependencies() {
        val entryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )
        sqLiteHelper = entryPoint.sqliteHelper()
    }

    fun getSqlKey(): AppRun? {
        var apprun: AppRun? = null
        val database = sqLiteHelper.readableDatabase
        val cursor = database.query("app_run", allColumns, null, null, null, null, null)
        // Only the first row is read even when several exist; an empty table leaves apprun null.
        if (cursor.count != 0) {
            cursor.moveToFirst()
            apprun = cursorToAppRun(cursor)
        }
        cursor.close()
        return apprun
    }

    fun getAppRun(): AppRun? {
        var apprun: AppRun? = null
        val database = sqLiteHelper.readableDatabase
        val cursor = database.query("app_run", allColumns, null, null, null, null, null)
        if (cursor.count != 0) {
            cursor.moveToFirst()
            apprun = cursorToAppRun(cursor)
        }
        cursor.close()
        return apprun
    }

    override fun insertDate(initDate: String) {
        // Creamos el registro a insertar como objeto ContentValues
        val nuevoRegistro = ContentValues()
        // Writes apprun_id as the string "1" and only initdate, leaving sqlKey, appCode and date
        // unset in this row.
        nuevoRegistro.put("apprun_id", "1")

        // Insertamos el registro en la base de datos
        nuevoRegistro.put("initdate", initDate)
        val database = sqLiteHelper.writableDatabase
        database.insert("app_run", null, nuevoRegistro)
    }

    /**
     * The row id returned by insert is not used, so a failed insert is silent here.
     */
    override fun insertSqlKey(apprunId: Int, sqlKey: String, appCode: String, date: String) {
        // Creamos el registro a insertar como objeto ContentValues
        val nuevoRegistro = ContentValues()
        nuevoRegistro.put("apprun_id", apprunId)

        // Insertamos el registro en la base de datos
        nuevoRegistro.put("sqlKey", sqlKey)
        nuevoRegistro.put("appCode", appCode)
        nuevoRegistro.put("date", date)
        val database = sqLiteHelper.writableDatabase
        database.insert("app_run", null, nuevoRegistro)

        val cursor = sqLiteHelper.readableDatabase.query(
            "app_run", allColumns,
            "apprun_id=1", null, null, null, null
        )
        cursor.moveToFirst()
        cursor.close()
    }

    override fun updateAppRun(sqlKey: String, appCode: String, date: String) {
        // Creamos el objeto ContentValues con los datos a actualizar
        val values = ContentValues()
        values.put("appCode", appCode)
        values.put("date", date)
        // The same date value goes into both date and initdate; only rows whose sqlKey equals the
        // argument are changed, and no match changes nothing.
        values.put("initdate", date)

        // Actualizamos el registro en la base de datos
        val where = "sqlKey=?"
        val database = sqLiteHelper.writableDatabase
        database.update("app_run", values, where, arrayOf(sqlKey))

        val cursor = sqLiteHelper.readableDatabase.query(
            "app_run", allColumns,
            null, null, null, null, null
        )
        cursor.moveToFirst()
        cursor.close()
    }

    override fun deleteAppRun() {
        // A null where clause deletes every row in app_run.
        val database = sqLiteHelper.readableDatabase
        database.delete("app_run", null, null)
    }

    private fun cursorToAppRun(cursor: Cursor): AppRun {
        val appRun = AppRun()
        // Index 1 is sqlKey, 2 is appCode and 4 is initdate; apprun_id (0) and date (3) are not
        // copied into the AppRun.
        appRun.sqlKey = cursor.getString(1)
        appRun.appCode = cursor.getString(2)
        appRun.initDate = cursor.getString(4)
        return appRun
    }
}
