/*
 * Creates an Application that wraps an existing Context by setting its base field through
 * reflection. If that field cannot be reached, the constructor throws.
 */
package com.netease.talnolor.compose

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import reflect.FieldSetter

class FakeApplication @Throws(IllegalAccessException::class, NoSuchFieldException::class) constructor(base: Context) : Application() {
    init {
        // Attach the base context by writing ContextWrapper.mBase directly.
        FieldSetter(ContextWrapper::class.java, "mBase").set(this, base)
    }
}
