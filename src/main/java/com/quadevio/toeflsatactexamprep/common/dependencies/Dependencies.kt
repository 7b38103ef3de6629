/*
 * A Dagger module that supplies the app's shared helpers, configuration and mail and network
 * objects to the dependency graph. Providers that return a bare name hand out a Kotlin object, so
 * every request gets that same instance. Providers that call a constructor build a new object, and
 * @Singleton then keeps one per component. IEntryPoint declares an accessor for each of these
 * types except TMPermission, so they can be fetched without constructor injection.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.helpers.security.TMPermission
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class Dependencies {
    @Provides @Singleton fun provideTMPreferences(): TMPreferences = TMPreferences
    @Provides @Singleton fun provideTMLocale(): TMLocale = TMLocale
    @Provides @Singleton fun provideKhanAPI(): KhanAPI = KhanAPI()
    @Provides @Singleton fun bindsAppSettings(): AppSettings = AppSettings()
    @Provides @Singleton fun bindsTMPermission(): TMPermission = TMPermission()
    @Provides @Singleton fun bindsExceptionHandler(): ExceptionHandler = ExceptionHandler
    @Provides @Singleton fun bindsTMDate(): TMDate = TMDate
    /**
     * Unscoped, but TMJson is an object reference, so every injection still receives the same
     * instance.
     */
    @Provides fun bindsTMJson(): TMJson = TMJson
    /**
     * Unscoped and constructed, so each injection site gets its own new TMEmail and no state is
     * shared between them.
     */
    @Provides fun provideTMEmail(): TMEmail = TMEmail()
    @Provides @Singleton fun provideSMTP(): SMTP = SMTP()
    @Provides @Singleton fun bindsAHttp(): Http = Http
    @Provides @Singleton fun provideCryptography(): Cryptography = Cryptography


    /**
     * Each accessor returns whatever the matching provider above supplies, with the same scoping.
     */
    interface IEntryPoint {
        fun tmPreferences(): TMPreferences
        fun tmLocale(): TMLocale
        fun khanAPI(): KhanAPI
        fun appSettings(): AppSettings
        fun exceptionHandler(): ExceptionHandler
        fun tmDate(): TMDate
        fun tmJson(): TMJson
        fun tmEmail(): TMEmail
        fun smtp(): SMTP
        fun http(): Http
        fun cryptography(): Cryptography
    }
}
