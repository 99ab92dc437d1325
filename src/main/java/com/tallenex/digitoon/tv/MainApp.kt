/*
 * Sets up process-wide services when the application starts: it installs a ViewPump interceptor so
 * inflated views get a default font, then initializes Firebase and Sentry. Hilt generates the base
 * class. The lifecycle it exposes belongs to the whole process, not to this object.
 */
package com.tallenex.digitoon.tv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.tallenex.digitoon.tv.util.initSentry
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

@HiltAndroidApp
class MainApp : Hilt_MainApp(), LifecycleOwner {

    override fun onCreate() {
        // Must run first, because the Hilt-generated superclass performs injection here.
        super.onCreate()
        // default app font
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/iran_sans_mobile.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        FirebaseApp.initializeApp(this)
        initSentry(this)

    }

    /**
     * Delegates to ProcessLifecycleOwner, so observers see app-wide foreground and background
     * transitions.
     */
    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

}
