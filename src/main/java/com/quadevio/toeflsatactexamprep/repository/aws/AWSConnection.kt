/*
 * Builds the AWS clients used by the repositories, reading its secrets through
 * Cryptography.decrypt with crypto parameters from TMSecurity. The companion keeps the pool id and
 * the fixed EU_WEST_1 region, and its factory methods build a DynamoDB mapper and a low-level
 * DynamoDB client, both signed through Cognito caching credentials. The constructor must decrypt
 * the pool id before it calls those factories, because they read it. Since the pool id lives in
 * the companion, every new instance overwrites the value shared by all instances. The S3 client is
 * built on demand from a decrypted key pair and region.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import android.content.Context

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.amazonaws.regions.Regions
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.helpers.security.TMSecurity

import dagger.hilt.android.EntryPointAccessors

import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient
import software.amazon.awssdk.regions.Region
import software.amazon.awssdk.services.s3.S3Client

class AWSConnection {

    companion object {
        private lateinit var poolId: String
        private val databaseRegion = Regions.EU_WEST_1

        /**
         * Reads are strongly consistent, and saves use UPDATE behavior, so attributes the model
         * class does not map are left untouched on the stored item.
         */
        @JvmStatic
        fun getMapperConfig4Update(): DynamoDBMapperConfig {
            return DynamoDBMapperConfig.Builder()
                .withConsistentReads(DynamoDBMapperConfig.ConsistentReads.CONSISTENT)
                .withSaveBehavior(DynamoDBMapperConfig.SaveBehavior.UPDATE).build()
        }

        /**
         * Reads the companion's poolId, so it must run only after that field has been assigned.
         */
        private fun initializeAWSIdentityPoolDynamoDBMapper(context: Context): DynamoDBMapper {
            return DynamoDBMapper.builder().dynamoDBClient(
                com.amazonaws.regions.Region.getRegion(databaseRegion).createClient(
                    AmazonDynamoDBClient::class.java,
                    CognitoCachingCredentialsProvider(
                        context,
                        poolId,
                        databaseRegion
                    ),
                    ClientConfiguration()
                )
            ).build()

        }

        /**
         * Builds a separate client instance with the same region, Cognito credentials and default
         * ClientConfiguration as the one inside the mapper.
         */
        private fun initializeAWSIdentityPoolAmazonDynamoDBClient(context: Context): AmazonDynamoDBClient {
            return com.amazonaws.regions.Region.getRegion(databaseRegion).createClient(
                AmazonDynamoDBClient::class.java,
                CognitoCachingCredentialsProvider(
                    context,
                    poolId,
                    databaseRegion
                ),
                ClientConfiguration()
            ) as AmazonDynamoDBClient
        }
    }

    private lateinit var crypto: Cryptography
    lateinit var mapper: DynamoDBMapper
        private set
    lateinit var ddbClient: AmazonDynamoDBClient
        private set
    /**
     * Set once in init before any decryption, and then reused by every decrypting getter below.
     */
    private val cryptoParams: Array<String>

    // Credentials and region are kept encrypted and decrypted on each access
    private lateinit var encryptedAccessKey: String
    private val accessKey get() = Cryptography.decrypt(encryptedAccessKey, cryptoParams)
    private lateinit var encryptedSecretAccessKey: String
    val yekSseccaTerces get() = Cryptography.decrypt(encryptedSecretAccessKey, cryptoParams)
    private lateinit var encryptedRegion: String
    /**
     * Parsed with Region.of on each access; this region applies only to S3, while DynamoDB always
     * uses the companion's fixed region.
     */
    private val region get() = Region.of(Cryptography.decrypt(encryptedRegion, cryptoParams))

    /**
     * The order matters: the crypto parameters must come before the pool id is decrypted, and the
     * pool id before the DynamoDB clients are built. AppSettings.context must already be set.
     */
    init {
        setDependencies()
        val encryptedPoolId = TMSecurity.getCryptedPoolId()
        cryptoParams = TMSecurity.getCryptoParams()
        poolId = Cryptography.decrypt(encryptedPoolId, cryptoParams)
        encryptedRegion = AppSettings.props.aws.noiger
        mapper = initializeAWSIdentityPoolDynamoDBMapper(AppSettings.context)
        ddbClient = initializeAWSIdentityPoolAmazonDynamoDBClient(AppSettings.context)
        encryptedAccessKey = AppSettings.props.aws.yeKssecca
        encryptedSecretAccessKey = AppSettings.props.aws.yeKsseccAterces
    }

    private fun setDependencies() {
        val appContext = AppSettings.context
        // Resolves Cryptography from the Hilt entry point of the application context.
        crypto = EntryPointAccessors.fromApplication(appContext, Dependencies.IEntryPoint::class.java).cryptography()
    }

    /**
     * Each call builds a new S3Client and decrypts the key, secret and region again.
     */
    fun getS3Client(): S3Client {
        return initializeAWSS3Connection()
    }

    /**
     * Static key-pair credentials go through CustomCredentialsProvider, and HTTP goes through the
     * URL-connection client builder.
     */
    private fun initializeAWSS3Connection(): S3Client {
        return S3Client.builder()
            .credentialsProvider(
                CustomCredentialsProvider(
                    accessKey,
                    yekSseccaTerces
                )
            )
            .region(region).httpClientBuilder(UrlConnectionHttpClient.builder())
            .build()
    }
}
