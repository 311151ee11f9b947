package com.renvodex.predictions.engine.di

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Unscoped: every view model gets its own NewServiceFactory, which holds no state. The method is
 * static for Dagger's processor, which reads no Kotlin metadata here.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * There is no scope annotation, so Hilt calls this again for every injection and no two view
     * models share an instance.
     */
    @Provides
    @JvmStatic
    fun provideServiceFactory(): NewServiceFactory {
        return NewServiceFactory()
    }
}
