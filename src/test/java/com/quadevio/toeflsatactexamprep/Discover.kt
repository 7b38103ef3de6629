package com.quadevio.toeflsatactexamprep

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Discover {
    @Test
    fun all() {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppStart.open(AppStart.launcherIntent())
        println("ONLINE " + Http.isOnline())
        // scratch only: a real picture until settings has one
        val png = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        val bos = java.io.ByteArrayOutputStream(); png.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bos)
        AppSettings.props.general.javaClass.getDeclaredField("userPictureBkg").apply { isAccessible = true }.set(AppSettings.props.general, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP))
        val b64 = AppSettings.props.general.userPictureBkg
        println("PIC " + b64.take(40) + " -> " + com.quadevio.toeflsatactexamprep.extensions.ExtImage.base64ToBitmap(b64))
        val only = System.getProperty("only")
        val acts = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith(app.packageName) && (only == null || it.contains(only)) }
        for (name in acts) {
            try {
                val a = AppStart.open(Intent().setClassName(app, name))
                AppStart.show(a, "d-" + name.substringAfterLast('.'))
                println("OPENED $name finishing=${a.isFinishing}")
            } catch (t: Throwable) {
                println("FAILED $name")
                t.printStackTrace(System.out)
            }
        }
    }
}
