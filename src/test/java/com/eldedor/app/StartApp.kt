/*
 * Starts the app by hand on the development machine with a fresh StubServer and prints a newly
 * registered device token, so it can be typed into the setup screen. No values are stored first,
 * so the screen that opens is the one for a phone that is not set up. The window's root view is
 * measured and laid out at a fixed 1080 by 1920 pixels, drawn into a bitmap and written out as a
 * PNG.
 */
package com.eldedor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.eldedor.server.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine: the manifest's launcher activity, with the manifest's application
 * class, run under Robolectric against the server stand-in from stubs/, saving a picture of the screen
 * that opens. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Marked as a test only so the Robolectric runner will run it; it asserts nothing.
     */
    @Test
    fun start() {
        val server = StubServer().start()
        println("Server stand-in at ${server.url}, with the device token ${server.registerDevice("Demo phone")}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()

        val screen = activity.window.decorView
        // Without an explicit measure and layout, the views have no size and the drawing would be
        // empty; EXACTLY fixes the size whatever the emulated display is.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist,
        // or opening the stream throws.
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} opened; its screen is saved to $file")
        server.stop()
    }
}
