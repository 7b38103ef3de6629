/*
 * Registers a Hilt module in the singleton component that supplies one shared S3StorageService and
 * one DownloadTests built from ten services. Hilt fills each provider's parameters from the graph,
 * so the S3StorageService made here is the same instance handed to DownloadTests.
 */
package com.quadevio.toeflsatactexamprep.background.dependencies

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestSubjectService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeService
import com.quadevio.toeflsatactexamprep.services.aws.S3StorageService
import com.quadevio.toeflsatactexamprep.services.local.AnswerService
import com.quadevio.toeflsatactexamprep.services.local.ImageService
import com.quadevio.toeflsatactexamprep.services.local.QuestionService
import com.quadevio.toeflsatactexamprep.services.local.TestService
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class Dependencies {

    @Provides @Singleton
    fun bindsS3StorageService(): S3StorageService = S3StorageService()

    /**
     * Arguments are passed by position, so their order must match the DownloadTests constructor,
     * and a new dependency of DownloadTests needs a matching parameter here.
     */
    @Provides @Singleton
    fun provideDownloadTests(awsTestTypeService: AWSTestTypeService,
                             awsTestSubjectService: AWSTestSubjectService,
                             awsTestService: AWSTestService,
                             imageService: ImageService,
                             s3StorageService: S3StorageService,
                             testService: TestService,
                             testTypeService: TestTypeService,
                             testSubjectService: TestSubjectService,
                             questionService: QuestionService,
                             answerService: AnswerService): DownloadTests =
        DownloadTests(awsTestTypeService, awsTestSubjectService, awsTestService, imageService, s3StorageService, testService, testTypeService, testSubjectService, questionService, answerService)
}
