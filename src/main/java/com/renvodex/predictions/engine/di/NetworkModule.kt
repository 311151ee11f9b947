package com.renvodex.predictions.engine.di

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Unscoped: every view model gets its own NewServiceFactory, which holds no state.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun provideServiceFactory(): NewServiceFactory {
        return NewServiceFactory()
    }
}
