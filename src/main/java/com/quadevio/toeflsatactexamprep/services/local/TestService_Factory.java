/*
 * Supplies TestService objects to Dagger, built from four providers: an AWS test repository, a
 * QuestionService, an AnswerService and an SQLiteHelper. The constructor and create() only store
 * the providers, and nothing is resolved until get(). Each get() pulls one value from every
 * provider, in the order of the constructor's parameters, and hands them to newInstance(), which
 * builds the TestService. Callers that already hold the four objects can use newInstance()
 * directly and skip the providers.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository;
import com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestService_Factory implements Factory<TestService> {
  private final Provider<AWSTestRepository> awsTestRepositoryProvider;

  private final Provider<QuestionService> questionServiceProvider;

  private final Provider<AnswerService> answerServiceProvider;

  private final Provider<SQLiteHelper> sqLiteHelperProvider;

  public TestService_Factory(Provider<AWSTestRepository> awsTestRepositoryProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AnswerService> answerServiceProvider,
      Provider<SQLiteHelper> sqLiteHelperProvider) {
    this.awsTestRepositoryProvider = awsTestRepositoryProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.answerServiceProvider = answerServiceProvider;
    this.sqLiteHelperProvider = sqLiteHelperProvider;
  }

  @Override
  public TestService get() {
    // A new TestService results each time, and whether the four dependencies are shared between
    // calls depends on how their providers are scoped.
    return newInstance(awsTestRepositoryProvider.get(), questionServiceProvider.get(), answerServiceProvider.get(), sqLiteHelperProvider.get());
  }

  public static TestService_Factory create(
      Provider<AWSTestRepository> awsTestRepositoryProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AnswerService> answerServiceProvider,
      Provider<SQLiteHelper> sqLiteHelperProvider) {
    // Unlike the dependency-free factories, this one is not a shared single instance, because each
    // factory carries its own set of providers.
    return new TestService_Factory(awsTestRepositoryProvider, questionServiceProvider, answerServiceProvider, sqLiteHelperProvider);
  }

  public static TestService newInstance(AWSTestRepository awsTestRepository,
      QuestionService questionService, AnswerService answerService, SQLiteHelper sqLiteHelper) {
    return new TestService(awsTestRepository, questionService, answerService, sqLiteHelper);
  }
}
