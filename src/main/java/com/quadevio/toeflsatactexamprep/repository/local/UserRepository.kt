/*
 * Stores and looks up user accounts in the users SQLite table behind the user repository
 * interface. The SQLite helper comes from the Hilt entry point during construction and serves
 * every query. Lookups match rows by email, optionally together with password, and turn the first
 * match into a User through cursorToUser, while writes copy fields into ContentValues. Failures
 * are reported differently per method: some return "KO", some return null, and some let exceptions
 * reach the caller.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.irepository.local.IUserRepository
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class UserRepository() : IUserRepository {
    private lateinit var sqLiteHelper: SQLiteHelper
    private val allColumns = arrayOf("id", "email",
        "password", "alias", "picture",
        "activationcode")

    /**
     * Must run before any query, since sqLiteHelper is lateinit and assigned only here.
     */
    init {
        setDependencies()
    }

    private fun setDependencies() {
        sqLiteHelper = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java).sqliteHelper()

    }

    override fun getUser(email: String, password: String): User? {
        // Both values are bound as arguments, so a user is found only when the email and the
        // stored password both match exactly.
        val whereClause = "email=? and password=?"

        // A null result covers both the case of no matching row and a failure while querying,
        // which is logged.
        return try {
            var user: User? = null

            val cursor = sqLiteHelper.readableDatabase.query("users", allColumns,
                whereClause, arrayOf(email, password), null,
                null, null, null)

            // Only the first matching row is used; an empty result leaves user null.
            if (cursor.count != 0) {
                cursor.moveToFirst()
                user = cursorToUser(cursor)
            }

            cursor.close()

            return user
        }
        catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            null
        }
    }

    override fun getUserByEmail(email: String): User? {
        val where = "email=?"
        var user: User? = null

        // Not wrapped in a try block, so a database error reaches the caller instead of becoming
        // null.
        val cursor = sqLiteHelper.readableDatabase.query("users", allColumns,
            where, arrayOf(email), null,
            null, null, null
        )

        if (cursor.count != 0) {
            cursor.moveToFirst()
            user = cursorToUser(cursor)
        }

        cursor.close()

        return user
    }

    override fun createUser(user: User) : String {
        val values = ContentValues()
        values.put("id", user.id)
        values.put("email", user.email)
        values.put("password", user.password)
        values.put("alias", user.alias)
        values.put("picture", user.picture)
        values.put("activationcode", user.activationCode)

        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be inserted,
        // for example on a duplicate key, and that maps to "KO".
        return if (sqLiteHelper.writableDatabase.insert("users", null, values) == (-1).toLong())
            "KO"
        else
            "OK"
    }

    /**
     * Only alias and picture are written. A null argument fails at the !! check, is logged and
     * yields null. Otherwise the same object is returned rather than a reread row, whether or not
     * any row matched its id.
     */
    override fun updateUser(_user: User?): User? {
        return try {
            val values = ContentValues()
            values.put("alias", _user!!.alias)
            values.put("picture", _user.picture)
            val where = "id=?"
            sqLiteHelper.writableDatabase.update("users", values,
                where, arrayOf(_user.id.toString())
            )
            _user
        }
        catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            null
        }
    }

    override fun updatePassword(email: String, password: String): String {
        return try {
            val values = ContentValues()
            values.put("password", password)
            val where = "email=?"
            // Changes the password of every row with this email; the row count is not checked, so
            // an unknown email still gives "OK".
            sqLiteHelper.writableDatabase.update("users", values,
                where, arrayOf(email)
            )
            "OK"
        }
        catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }

    override fun deleteUser(id: String) {
        val where = "id=?"
        // Deletes by id; with no match nothing changes and nothing is reported.
        sqLiteHelper.writableDatabase.delete("users", where, arrayOf(id))
    }

    private fun cursorToUser(cursor: Cursor) : User {
        val id = Extensions.getCursorStr("id", cursor)
        val email = Extensions.getCursorStr("email", cursor)
        val password = Extensions.getCursorStr("password", cursor)
        val alias = Extensions.getCursorStr("alias", cursor)
        val picture = Extensions.getCursorStr("picture", cursor)
        val activationCode = Extensions.getCursorInt("activationcode", cursor)

        // activationcode is read as an int, and the sixth argument is a fixed empty string not
        // taken from the row.
        return User(id, email, password, alias, picture, "", activationCode)
    }
}
