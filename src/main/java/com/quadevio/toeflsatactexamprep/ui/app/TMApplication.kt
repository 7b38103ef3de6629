/*
 * A Hilt application class that initialises AppSettings with itself once the application is
 * created.
 */
package com.quadevio.toeflsatactexamprep.ui.app

import android.app.Application

import com.quadevio.toeflsatactexamprep.common.app.AppSettings

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TMApplication : Hilt_TMApplication() {

    override fun onCreate() {
        super.onCreate()

        AppSettings.init(this)
    }
}
