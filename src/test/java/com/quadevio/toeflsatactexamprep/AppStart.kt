package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app as Android would, from the manifest's launcher activity, and follows each activity
 * that a screen opens: prints its class and visible texts and saves a PNG of it under
 * target/screens. Used by the start command (StartApp) and by the tests.
 */
object AppStart {

    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Creates, starts and resumes the activity that [intent] names, then lets its work settle. */
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until background tasks that post back to it have finished. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity that [activity] (or the application, for screens that start from it) started. */
    fun nextStarted(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A finger press and release on [view], as the app's touch listeners expect. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, 1f, 1f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun savePng(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Prints the screen's class and visible texts and saves its PNG as target/screens/[name].png. */
    fun show(activity: Activity, name: String) {
        println("SCREEN $name: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  text: $it") }
        println("  png: ${savePng(activity, name).path}")
    }

    /** Opens [first] and follows the screens it opens, at most [steps]; returns their classes. */
    fun run(steps: Int = 6, first: Intent = launcherIntent(), prefix: String = ""): List<String> {
        val shown = mutableListOf<String>()
        var intent: Intent? = first
        while (intent != null && shown.size < steps) {
            val activity = open(intent)
            shown.add(activity.javaClass.name)
            show(activity, "$prefix${shown.size}-${activity.javaClass.simpleName}")
            intent = nextStarted(activity)
        }
        return shown
    }
}
