/*
 * Fills the single s3Service field of AudioLessonActivity.TestSectionFragment. create stores the
 * provider, and injectMembers fetches one IS3StorageService from it per call. That value goes to
 * the static injectS3Service, which writes the field.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson;

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioLessonActivity_TestSectionFragment_MembersInjector implements MembersInjector<AudioLessonActivity.TestSectionFragment> {
  private final Provider<IS3StorageService> s3ServiceProvider;

  public AudioLessonActivity_TestSectionFragment_MembersInjector(
      Provider<IS3StorageService> s3ServiceProvider) {
    this.s3ServiceProvider = s3ServiceProvider;
  }

  public static MembersInjector<AudioLessonActivity.TestSectionFragment> create(
      Provider<IS3StorageService> s3ServiceProvider) {
    return new AudioLessonActivity_TestSectionFragment_MembersInjector(s3ServiceProvider);
  }

  @Override
  public void injectMembers(AudioLessonActivity.TestSectionFragment instance) {
    // A fresh fetch happens on each call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectS3Service(instance, s3ServiceProvider.get());
  }

  public static void injectS3Service(AudioLessonActivity.TestSectionFragment instance,
      IS3StorageService s3Service) {
    instance.s3Service = s3Service;
  }
}
