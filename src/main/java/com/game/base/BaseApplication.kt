/*
 * Stores the running Application in a static field at startup, so code without a Context can start
 * activities.
 */
package com.game.base

import android.app.Application

class BaseApplication : Application() {
    companion object {
        lateinit var application: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
