/*
 * Two-way synchronisation of one user's records between the local record service and the AWS
 * record service, run through Callable.call. Both services are pulled from a Hilt entry point at
 * construction, because the class is created directly rather than injected. call reads both lists
 * once and pushes local records whose id is missing remotely. It then writes remote records that
 * are new or differ from their local copy into local storage and returns them. Both steps compare
 * against the same snapshots taken before the upload.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.Callable

class SynchronizeRecordsTask(val userId: String) : Callable<List<RecordDTO>>
{
    private lateinit var awsRecordService: IAWSRecordService
    private lateinit var recordService: IRecordService

    /**
     * The lateinit services must be set here, before call, or accessing them throws
     * UninitializedPropertyAccessException.
     */
    init {
        setDependencies()
    }

    private fun setDependencies()
    {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )

        awsRecordService = hiltEntryPoint.awsRecordService()
        recordService = hiltEntryPoint.recordService()
    }

    /**
     * The list returned by localToAWS is not used. The result is the set of records written
     * locally, or empty when the remote list is null.
     */
    override fun call(): List<RecordDTO>
    {
        var records: List<RecordDTO>
        val localRecords = recordService.getRecords(userId) //local
        val awsRecords = awsRecordService.getRecords(userId) //aws

        localToAWS(localRecords, awsRecords)
        records = awsToLocal(localRecords, awsRecords)

        return records
    }

    /**
     * When the remote list is null, every local record is uploaded. Otherwise only ids absent
     * remotely are uploaded, compared by recordId only. saveRecords is skipped when nothing is
     * left.
     */
    private fun localToAWS(localRecords: List<RecordDTO>?, awsRecords: List<RecordDTO>?): List<RecordDTO>?
    {
        var records = localRecords

        //TODO: Utilizar extension methods
        if (records != null) {
            if (awsRecords != null) {
                //filter records that isn't in aws
                records = localToAWSList(records, awsRecords)
            }

            if (records.any()) {
                awsRecordService.saveRecords(records)
            }
        }

        return records
    }

    private fun awsToLocal(localRecords: List<RecordDTO>?, awsRecords: List<RecordDTO>?): List<RecordDTO>
    {
        var records: List<RecordDTO> = emptyList()

        //TODO: Utilizar extension methods
        if (awsRecords != null) {
            //filter records that aren't from local
            records = synchronizeRecords(awsRecords, localRecords)
        }

        return records
    }

    /**
     * Changed records are deleted before being recreated so the local copy is replaced. When there
     * are no local records, they are only created. A failure is logged, and the filtered list is
     * still returned.
     */
    private fun synchronizeRecords(awsRecords: List<RecordDTO>, localRecords: List<RecordDTO>?): List<RecordDTO>
    {
        var records = awsRecords

        if (localRecords != null) {
            //filter records that we don't have local
            records = awsToLocalList(records, localRecords)
        }

        try {
            if (localRecords != null) {
                recordService.deleteRecords(records)
            }
            recordService.createRecords(records)
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
        }

        return records
    }

    /**
     * A remote record is kept when its id is unknown locally, or when it is not equal (by equals)
     * to the local record with that id.
     */
    private fun awsToLocalList(awsRecords: List<RecordDTO>, localRecords: List<RecordDTO>?): List<RecordDTO>
    {
        //local records don't exist
        if(localRecords == null)
            return awsRecords

        val newRecords = mutableListOf<RecordDTO>()

        val allLocalMap = mutableMapOf<String, RecordDTO>()

        localRecords.forEach {
            allLocalMap[it.recordId] = it
        }

        awsRecords.forEach {

            //ID doesn't exist locally
            if(!allLocalMap.contains(it.recordId)){
                newRecords.add(it)
            }
            else{

                //exist ID locally but it's modified
                val localState = allLocalMap[it.recordId]

                if (localState != it) {
                    newRecords.add(it)
                }
            }
        }

        return newRecords
    }

    //local records whose ID doesn't exist in aws
    private fun localToAWSList(localRecords: List<RecordDTO>, awsRecords: List<RecordDTO>): List<RecordDTO> {

        // Returns an empty list when every local id already exists remotely.
        val newRecords = mutableListOf<RecordDTO>()

        val allAWSMap = mutableMapOf<String, RecordDTO>()

        awsRecords.forEach {
            allAWSMap[it.recordId] = it
        }

        localRecords.forEach {

            if(!allAWSMap.contains(it.recordId)){
                newRecords.add(it)
            }
        }

        return newRecords
    }
}
