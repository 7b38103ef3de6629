package com.quadevio.toeflsatactexamprep.extensions

import android.content.Context
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography.encrypt
import java.io.File
import java.io.IOException
import java.io.InputStream

object ExtFile {

    @Throws(IOException::class)
    fun readRawTextFile(inputStream: InputStream): String {
        return inputStream.bufferedReader().use { it.readText() }
    }

    @Throws(IOException::class)
    fun readRawTextFile(context: Context, resId: Int): String {
        return readRawTextFile(context.resources.openRawResource(resId))
    }

    @Throws(IOException::class)
    fun readAsString(resId: Int): String {
        return readRawTextFile(AppSettings.context, resId)
    }

    /**
     * Writes data encrypted with the app's crypto params (ExtImportExport.importData decrypts it)
     * to fileName in the app's files dir, which the app's FileProvider shares.
     */
    @Throws(IOException::class)
    fun writeFile(context: Context, fileName: String, data: String): File {
        val file = File(context.filesDir, fileName)
        file.writeText(data.encrypt(AppSettings.cryptoParams()))
        return file
    }
}
