package com.quadevio.toeflsatactexamprep.repository.aws

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials
import software.amazon.awssdk.auth.credentials.AwsCredentials
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider

/**
 * Hands the S3 client the access key pair that AWSConnection decrypts from the app settings.
 */
class CustomCredentialsProvider(
    private val accessKey: String,
    private val secretAccessKey: String
) : AwsCredentialsProvider {

    override fun resolveCredentials(): AwsCredentials {
        return AwsBasicCredentials.create(accessKey, secretAccessKey)
    }
}
