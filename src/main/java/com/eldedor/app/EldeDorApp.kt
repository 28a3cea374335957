package com.eldedor.app

import android.app.Application
import com.eldedor.app.di.AppComponent

/** Creates the app's one component. */
class EldeDorApp : Application() {

    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this)
    }
}
