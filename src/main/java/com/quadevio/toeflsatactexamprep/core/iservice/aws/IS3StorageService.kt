/*
 * Contract for S3 storage queries keyed by bucket: an object fetch by key and folder that reports
 * a Boolean, a bucket folder size as a Long, and key existence.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

interface IS3StorageService {
    fun getObjectBytes(bucketName: String, keyName: String, folder: String): Boolean
    fun getFolderSize(bucketName: String): Long
    /**
     * Unlike the other members, this one accepts a nullable bucket and key.
     */
    fun keyExistsInBucket(bucket: String?, key: String?): Boolean
}
