/*
 * Wraps the S3Storage helper behind IS3StorageService so callers can depend on the interface; it
 * holds no state and has no injected constructor, so each call goes straight to S3Storage.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService
import com.quadevio.toeflsatactexamprep.repository.aws.S3Storage

class S3StorageService : IS3StorageService {

    override fun getFolderSize(bucketName: String): Long {
        return S3Storage.getFolderSize(bucketName)
    }

    override fun getObjectBytes(
        bucketName: String,
        keyName: String,
        folder: String
    ): Boolean {
        return S3Storage.getObjectBytes(bucketName, keyName, folder)
    }

    /**
     * A nullable bucket and key are passed through unchecked, and S3Storage decides how null is
     * handled.
     */
    override fun keyExistsInBucket(bucket: String?, key: String?): Boolean {
        return S3Storage.keyExistsInBucket(bucket, key)
    }
}
