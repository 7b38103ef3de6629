/*
 * Moves a user's test records in and out of the app as delimited text. Export joins seven fields
 * per record with "#@#" and joins records with "@#@". Import reads the file behind an Intent's
 * Uri, decrypts it with the app crypto parameters and splits it the same way. It then creates each
 * record whose token is not stored yet and returns a localized feedback message. The record
 * service is fetched from the Hilt entry point when the object is first touched, so
 * AppSettings.context must be ready before any call.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast
import dagger.hilt.android.EntryPointAccessors
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ExtImportExport {

    /**
     * Assigned in init through setDependencies, so every method below can use it without a null
     * check.
     */
    private lateinit var recordService: IRecordService

    init {
        setDependencies()
    }

    private fun setDependencies() {
        this.recordService = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        ).recordService()
    }

    /**
     * Joins all lines with nothing between them, because readLine drops line breaks: lines "a#@#"
     * and "b" give "a#@#b". It returns an empty string when the stream is null or fails before any
     * data arrives. If an IOException occurs mid-read, the text read so far is returned.
     */
    private fun Uri.readCsv(): String {
        val data = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            val inputStream = AppSettings.context.contentResolver.openInputStream(this)
            if (inputStream != null) {
                bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    data.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the reader also closes the content stream; the reader stays null when no
                // stream was opened.
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data.toString()
    }

    // Records are separated by "@#@", their fields by "#@#"
    private fun String.importData(): String {
        if (this.isNotEmpty()) {
            var feedback = ""
            var importedCount = 0
            // Every imported record is assigned to the current session user, since the file
            // carries no user id.
            val userId = TMSession().userSession.id
            val recordsLines = this.split("@#@")
            val linesCount = recordsLines.size
            if (linesCount != 0) {
                for (o in 0 until linesCount) {
                    val record = recordsLines[o]
                    val recordData = record.split("#@#")
                    // Records with fewer than seven fields are skipped, and fields past the
                    // seventh are ignored.
                    if (recordData.size < 7) continue
                    // The trim predicate strips spaces and control characters, including stray
                    // carriage returns.
                    val recordId = recordData[0].trim { it <= ' ' }
                    val testId = recordData[1].trim { it <= ' ' }
                    val testTypeId = recordData[2].trim { it <= ' ' }
                    val timestamp = recordData[3].trim { it <= ' ' }
                    val testState = recordData[4].trim { it <= ' ' }
                    // A non-numeric time such as "12a" skips the whole record.
                    val testTime = recordData[5].trim { it <= ' ' }.toIntOrNull() ?: continue
                    val token = recordData[6].trim { it <= ' ' }
                    val recordDto = RecordDTO()
                    recordDto.recordId = recordId
                    recordDto.token = token
                    // The token acts as the duplicate key, so importing the same file twice adds
                    // nothing the second time.
                    if (recordService.getRecordByToken(token) == null) {
                        recordDto.userId = userId
                        recordDto.testId = testId
                        recordDto.testTypeId = testTypeId
                        // A non-numeric timestamp also skips the record; this is checked only
                        // after the duplicate lookup.
                        recordDto.timestamp = timestamp.toLongOrNull() ?: continue
                        recordDto.testState = testState
                        recordDto.testTime = testTime
                        val result = recordService.createRecord(recordDto)
                        // Only the literal "KO" counts as a failed insert; any other return value
                        // counts as imported.
                        if (result != "KO") {
                            importedCount++
                        }
                    }
                }
                // If every record was skipped, duplicated or failed, the "no data" message is
                // returned instead.
                feedback = if (importedCount > 0) {
                    TMLocale.getStringResourceByResId(R.string.activityimportexport_importdone)
                } else {
                    TMLocale.getStringResourceByResId(R.string.activityimportexport_nodatatoimport)
                }
            } else {
                feedback =
                    TMLocale.getStringResourceByResId(R.string.activityimportexport_import_nothingtoimport)
            }
            return feedback
        } else {
            return TMLocale.getStringResourceByResId(R.string.activityimportexport_problemreadingfile)
        }
    }

    @JvmName("importDataOf")
    fun importData(intent: Intent) = intent.importData()
    fun Intent.importData(): String {
        // This message is returned when the Intent carries no Uri, or when decryption yields
        // nothing.
        var feedback: String =
            TMLocale.getStringResourceByResId(R.string.activityimportexport_import_nothingtoimport)
        val uri = data
        if (uri != null) {
            val encryptedData = uri.readCsv()
            if (encryptedData.isNotEmpty()) {
                val decodedData =
                    Cryptography.decrypt(encryptedData, AppSettings.cryptoParams())
                val msg = TMLocale.getStringResourceByResId(R.string.activityimportexport_import_readingfile)
                // The toast is shown before parsing, whether or not decryption produced any text.
                TMToast(AppSettings.context).show(msg, Toast.LENGTH_LONG)
                if (decodedData.isNotEmpty()) {
                    feedback = decodedData.importData()
                }
            } else {
                // An empty or unreadable file returns an empty string rather than a message.
                feedback = ""
            }
        }
        return feedback
    }

    fun recordsData(userId: String): String {
        val recordsData = StringBuffer()
        val records = recordService.getRecords(userId)
        if (records != null) {
            var counter = 1
            for (recordDto in records) {
                recordsData.append(recordDto.recordId).append("#@#")
                recordsData.append(recordDto.testId).append("#@#")
                recordsData.append(recordDto.testTypeId).append("#@#")
                recordsData.append(recordDto.timestamp.toString()).append("#@#")
                recordsData.append(recordDto.testState).append("#@#")
                recordsData.append(recordDto.testTime).append("#@#")
                // Comparing counter with the list size omits the separator after the last record.
                recordsData.append(recordDto.token).append(if (counter < records.size) "@#@" else "")
                counter++
            }
        }
        return recordsData.toString()
    }
}
