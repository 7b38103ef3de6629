/*
 * Reads from S3 for the app: totals object sizes in a bucket, downloads an object into the app's
 * private storage and checks whether a key exists. Each call opens its own AWSConnection and takes
 * the S3 client from it, so no state is shared between calls.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import android.content.Context
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import software.amazon.awssdk.core.ResponseBytes
import software.amazon.awssdk.services.s3.model.GetObjectRequest
import software.amazon.awssdk.services.s3.model.GetObjectResponse
import software.amazon.awssdk.services.s3.model.HeadObjectRequest
import software.amazon.awssdk.services.s3.model.ListObjectsRequest
import software.amazon.awssdk.services.s3.model.NoSuchKeyException
import software.amazon.awssdk.services.s3.model.S3Exception
import software.amazon.awssdk.services.s3.model.S3Object

object S3Storage {

    @JvmStatic
    fun getFolderSize(bucketName: String): Long {
        // Sums the size of every object in the bucket, since no prefix is set; a failure partway
        // through the listing returns the partial total.
        var length: Long = 0
        try {
            val awsConnection = AWSConnection()
            var marker: String? = null
            do {
                val listObjects: ListObjectsRequest =
                    ListObjectsRequest.builder().bucket(bucketName).marker(marker).build()
                val response = awsConnection.getS3Client().listObjects(listObjects)
                val res: List<S3Object> = response.contents()
                for (myValue: S3Object in res) {
                    length += myValue.size()
                }
                // When nextMarker is absent, the last key of the page becomes the marker, so a
                // page ending at "b/9.mp3" makes the next request resume after that key; an empty
                // page stops the loop.
                marker = response.nextMarker() ?: res.lastOrNull()?.key()
            } while (response.isTruncated() == true && marker != null)
        } catch (e: Exception) {
            ExceptionHandler.logException(exception = e)
        }
        return length
    }

    /**
     * Saves content from S3 Bucket to the device.
     */
    fun getObjectBytes(bucketName: String, keyName: String, folder: String): Boolean {
        return try {
            val awsConnection = AWSConnection()
            // The object is read from folder/keyName but saved locally under keyName alone, so
            // folder "audio" and key "q1.mp3" read "audio/q1.mp3" and write q1.mp3.
            val objectRequest: GetObjectRequest = GetObjectRequest.builder()
                .key("$folder/$keyName")
                .bucket(bucketName)
                .build()

            // Return the content as bytes
            val objectBytes: ResponseBytes<GetObjectResponse> =
                awsConnection.getS3Client().getObjectAsBytes(objectRequest)
            val data: ByteArray = objectBytes.asByteArray()

            // Write the data to the local device.
            writeToLocal(data, keyName)
            true
        } catch (e: IOException) {
            ExceptionHandler.logException(exception = e)
            false
        } catch (e: S3Exception) {
            ExceptionHandler.logException(exception = e)
            false
        }
    }

    @Throws(IOException::class)
    private fun writeToLocal(data: ByteArray, keyName: String) {
        // getDir creates the private directory when it is missing, and a file already saved under
        // the same name is overwritten.
        val strFileDir =
            AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString() +
                    "/" + keyName
        val myFile: File? = File(strFileDir)
        val os: OutputStream = FileOutputStream(myFile)
        try {
            os.write(data)
        } finally {
            os.close()
        }
    }

    /**
     * Checks if a key exists in the bucket.
     */
    fun keyExistsInBucket(bucket: String?, key: String?): Boolean {
        // headObject fetches metadata only, without the body; a missing key yields false, while
        // any other error reaches the caller.
        return try {
            val awsConnection = AWSConnection()
            awsConnection.getS3Client()
                .headObject(HeadObjectRequest.builder().bucket(bucket).key(key).build())
            true
        } catch (nske: NoSuchKeyException) {
            false
        }
    }
}
