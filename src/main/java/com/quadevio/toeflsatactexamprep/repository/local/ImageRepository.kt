/*
 * Stores question images in the local SQLite "images" table and maps them to and from ImageDTO.
 * Each instance gets its SQLiteHelper from a Hilt entry point when it is built. Reads turn cursor
 * rows into Image models through cursorToImage and then map them to DTOs. Writes build
 * ContentValues from a DTO and return "OK" or "KO" instead of throwing.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.IImageRepository
import com.quadevio.toeflsatactexamprep.core.model.Image
import com.quadevio.toeflsatactexamprep.dto.ImageDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class ImageRepository : IImageRepository {

    private lateinit var sqLiteHelper: SQLiteHelper
    /**
     * These are the columns getImage fetches, and cursorToImage reads each one back by name, so a
     * column dropped here would be missing from the cursor.
     */
    private val allColumns = arrayOf(
        "idImage",
        "image",
        "idQuestion",
        "timestamp"
    )

    /**
     * This runs during construction, so AppSettings.context must already be set before any
     * instance is created.
     */
    init {
        setDependencies()
    }

    private fun setDependencies() {
                sqLiteHelper = EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java).sqliteHelper()
    }

    /**
     * If several rows share idImage, the loop keeps only the last one read. If none match, the
     * loop body never runs and null is passed to the mapper.
     */
    override fun getImage(idImage: String): ImageDTO? {

        var image: Image? = null

        val cursor = sqLiteHelper.readableDatabase.query(
            "images", allColumns,
            "idImage=?", arrayOf(idImage), null, null, null, null
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            image = cursorToImage(cursor)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.map(image, ImageDTO::class.java)
    }

    override fun deleteImages() {
        val db = sqLiteHelper.writableDatabase
        db.execSQL(
            "delete from images"
        )
    }

    override fun createImage(oImage: ImageDTO): String {

        val imId = oImage.imageId
        val qId = oImage.questionId
        val url = oImage.image
        val timestamp = oImage.timestamp

        val values = ContentValues()
        values.put("idImage", imId)
        values.put("idQuestion", qId)
        values.put("image", url)
        values.put("timestamp", timestamp)

        // insert reports failure by returning -1 rather than by throwing, so both that value and
        // any caught exception become "KO".
        return try {
            if (sqLiteHelper.writableDatabase.insert("images", null, values) != -1L) "OK" else "KO"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            "KO"
        }
    }

    /**
     * idImage is not put into values because it is the key in the where clause, so only the other
     * three columns change.
     */
    override fun updateImage(oImage: ImageDTO): String {

        val imId = oImage.imageId
        val idQ = oImage.questionId
        val image = oImage.image
        val timestamp = oImage.timestamp

        val values = ContentValues()
        values.put("idQuestion", idQ)
        values.put("image", image)
        values.put("timestamp", timestamp)

        // The row count from update is not checked, so "OK" only means nothing was thrown, even
        // when no row has this idImage.
        return try {
            sqLiteHelper.writableDatabase.update(
                "images", values, "idImage=?", arrayOf(imId)
            )
            "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            "KO"
        }
    }

    override fun imageTableIsEmpty(): Boolean {
        val db = sqLiteHelper.readableDatabase
        val sqlCount = "SELECT COUNT(*) FROM images"
        val c = db.rawQuery(sqlCount, null)

        // A count of 3 returns false, while a count of 0 or a null cursor falls through to true.
        if (c != null) {
            c.moveToFirst()
            val count = c.getInt(0)
            c.close()
            if (count > 0) {
                return false
            }
        }
        return true
    }

    private fun cursorToImage(cursor: Cursor): Image {

        val idImage = Extensions.getCursorStr("idImage", cursor)
        val idQuestion = Extensions.getCursorStr("idQuestion", cursor)
        val image = Extensions.getCursorStr("image", cursor)
        val timestamp = Extensions.getCursorLong("timestamp", cursor)

        return Image(idImage, idQuestion, image, timestamp)
    }
}
