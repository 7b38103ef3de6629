/*
 * Hilt module installed in the application-wide SingletonComponent that builds the local SQLite
 * helper, six AWS repositories and the image repository, each through its no-argument constructor.
 * Because every provider is marked @Singleton, Hilt calls each one at most once per component and
 * hands the same instance to every injection site. IEntryPoint exposes only the SQLiteHelper, so
 * classes that Hilt does not construct can pull that same shared helper from the application
 * through EntryPointAccessors. The local repositories below do exactly that, so they all work
 * against one SQLiteHelper object.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies

import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository
import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository
import com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class Dependencies {
    /**
     * Binds SQLiteHelper as a singleton, so anything reached through injection or through
     * IEntryPoint gets the same instance.
     */
    @Provides
    @Singleton
    fun bindsSQLiteHelper() : SQLiteHelper {
        return SQLiteHelper()
    }

    @Provides
    @Singleton
    fun bindsAWSUserRepository() : AWSUserRepository {
        return AWSUserRepository()
    }

    @Provides
    @Singleton
    fun bindsAWSTestTypeRepository() : AWSTestTypeRepository {
        return AWSTestTypeRepository()
    }

    @Provides
    @Singleton
    fun bindsAWSTestSubjectRepository() : AWSTestSubjectRepository {
        return AWSTestSubjectRepository()
    }

    @Provides
    @Singleton
    fun bindsAWSTestTypeSubjectRepository() : AWSTestTypeSubjectRepository {
        return AWSTestTypeSubjectRepository()
    }

    @Provides
    @Singleton
    fun bindsAWSTestRepository() : AWSTestRepository {
        return AWSTestRepository()
    }

    @Provides
    @Singleton
    fun bindsAWSRecordRepository() : AWSRecordRepository {
        return AWSRecordRepository()
    }

    @Provides
    @Singleton
    fun bindsImageRepository() : ImageRepository {
        return ImageRepository()
    }

    /**
     * Entry point for code outside Hilt's graph; callers pass the application context to
     * EntryPointAccessors.fromApplication and then call sqliteHelper().
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IEntryPoint {
        fun sqliteHelper(): SQLiteHelper
    }
}
