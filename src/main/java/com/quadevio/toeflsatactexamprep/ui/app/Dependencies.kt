package com.quadevio.toeflsatactexamprep.ui.app

import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import org.modelmapper.ModelMapper

/**
 * This module is used to provide instances of objects only once in the entire application.
 */
@Module
object Dependencies {

    @Provides
    @Singleton
    fun provideModelMapper() : ModelMapper = ModelMapper()

    @Provides
    @Singleton
    fun provideTMSession() : TMSession = TMSession()

    /**
     * These accessors give code that is not injected a way to reach objects in the graph.
     */
    interface IEntryPoint {
        fun modelMapper(): ModelMapper

        fun testSubjectService(): TestSubjectService

        fun tmSession(): TMSession
    }
}
