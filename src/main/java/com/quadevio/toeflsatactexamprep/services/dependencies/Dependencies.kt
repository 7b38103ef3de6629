/*
 * Tells Hilt which concrete class to supply whenever a service interface is requested, covering
 * the local services, the AWS-backed ones and S3 storage. Each abstract @Binds method maps one
 * implementation to its interface. Dagger reads these signatures at compile time and generates the
 * wiring, so app code never calls them. The module is installed in SingletonComponent and every
 * binding carries @Singleton, so each interface resolves to one shared instance for the
 * application's lifetime. The nested entry point exposes some of those singletons to code that
 * Hilt does not construct itself.
 */
package com.quadevio.toeflsatactexamprep.services.dependencies

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IGPTApiCallService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.services.aws.AWSGPTApiCallService
import com.quadevio.toeflsatactexamprep.services.aws.AWSRecordService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestSubjectService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeService
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.services.aws.AWSUserService
import com.quadevio.toeflsatactexamprep.services.aws.S3StorageService
import com.quadevio.toeflsatactexamprep.services.local.AnswerService
import com.quadevio.toeflsatactexamprep.services.local.GPTApiCallService
import com.quadevio.toeflsatactexamprep.services.local.ImageService
import com.quadevio.toeflsatactexamprep.services.local.QuestionService
import com.quadevio.toeflsatactexamprep.services.local.RecordService
import com.quadevio.toeflsatactexamprep.services.local.TestService
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService
import com.quadevio.toeflsatactexamprep.services.local.UserService

import dagger.Binds
import dagger.Module
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class Dependencies {

    // Local services

    @Binds
    @Singleton
    abstract fun bindsAnswerService(service: AnswerService): IAnswerService

    /**
     * The parameter type is what Dagger builds and the return type is the key it is stored under,
     * so injecting IGPTApiCallService yields a GPTApiCallService. Requesting the concrete class
     * directly would be a separate, unscoped binding instead of this singleton.
     */
    @Binds
    @Singleton
    abstract fun bindsGPTApiCallService(service: GPTApiCallService): IGPTApiCallService

    @Binds
    @Singleton
    abstract fun bindsImageService(service: ImageService): IImageService

    @Binds
    @Singleton
    abstract fun bindsQuestionService(service: QuestionService): IQuestionService

    /**
     * RecordService's constructor asks for ITestService and IUserService, which Dagger satisfies
     * from the TestService and UserService bindings in this module. The order of the methods here
     * does not matter.
     */
    @Binds
    @Singleton
    abstract fun bindsRecordService(service: RecordService): IRecordService

    @Binds
    @Singleton
    abstract fun bindsTestService(service: TestService): ITestService

    @Binds
    @Singleton
    abstract fun bindsTestSubjectService(service: TestSubjectService): ITestSubjectService

    @Binds
    @Singleton
    abstract fun bindsTestTypeService(service: TestTypeService): ITestTypeService

    @Binds
    @Singleton
    abstract fun bindsUserService(service: UserService): IUserService

    // AWS services

    @Binds
    @Singleton
    abstract fun bindsAWSGPTApiCallService(service: AWSGPTApiCallService): IAWSGPTApiCallService

    /**
     * The AWS bindings use separate interface types, so a class can hold both IRecordService and
     * IAWSRecordService without any qualifier.
     */
    @Binds
    @Singleton
    abstract fun bindsAWSRecordService(service: AWSRecordService): IAWSRecordService

    @Binds
    @Singleton
    abstract fun bindsAWSTestService(service: AWSTestService): IAWSTestService

    @Binds
    @Singleton
    abstract fun bindsAWSTestSubjectService(service: AWSTestSubjectService): IAWSTestSubjectService

    @Binds
    @Singleton
    abstract fun bindsAWSTestTypeService(service: AWSTestTypeService): IAWSTestTypeService

    @Binds
    @Singleton
    abstract fun bindsAWSTestTypeSubjectService(service: AWSTestTypeSubjectService): IAWSTestTypeSubjectService

    @Binds
    @Singleton
    abstract fun bindsAWSUserService(service: AWSUserService): IAWSUserService

    // AWS storage

    @Binds
    @Singleton
    abstract fun bindsS3StorageService(service: S3StorageService): IS3StorageService

    /**
     * Entry point for places outside constructor injection. Callers obtain it with
     * EntryPointAccessors.fromApplication and receive the same singletons that the bindings above
     * provide. Only these three services are reachable this way, so exposing another service means
     * adding a method here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface IEntryPoint {
        fun recordService() : IRecordService
        fun awsRecordService() : IAWSRecordService
        fun testTypeService(): ITestTypeService
    }
}
