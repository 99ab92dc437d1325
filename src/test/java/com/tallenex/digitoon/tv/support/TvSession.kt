package com.tallenex.digitoon.tv.support

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.tallenex.digitoon.tv.data.local.pref.UserPref
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.api.ApiStandIn

/**
 * The app as a TV runs it, under Robolectric, against the API stand-in: MainActivity from the
 * launcher, then remote-control keys and typed text. Activities the app starts are created and
 * stacked, and a finished one hands its result back to the one below it.
 */
class TvSession(val server: ApiStandIn = ApiStandIn.start(0)) : AutoCloseable {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var toastsSeen = 0
    private val surfaces = HashSet<SurfaceView>()

    init {
        System.setProperty("digitoon.server", server.baseUrl())
        installDecoders()
    }

    val activity: Activity get() = stack.last().get()

    /** What the app stores of its user (tokens, mobile, age limit, DG id). */
    val user: UserPref get() = UserPref(ApplicationProvider.getApplicationContext())

    /**
     * Signs a user in over HTTP as the login pages do, with the code the SMS stand-in sent, and
     * stores the answer where the app keeps it.
     */
    fun signIn(mobile: String): TvSession {
        val device = "tv-device"
        call("mobile_login_step1/8", """{"mobile":"$mobile","device_id":"$device","resend":false}""")
        val answer = JSONObject(call("mobile_login_step2/8", """{"mobile":"$mobile","device_id":"$device","verification_code":"$code"}"""))
        user.apply {
            userToken = answer.getString("token")
            userRefreshToken = answer.getString("refresh_token")
            userMobile = mobile
            userId = answer.getInt("user_id")
            userDeviceId = device
        }
        return this
    }

    /** Asks the stand-in as the app does, with the stored token: a GET, or a POST of json. */
    fun call(path: String, json: String? = null): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Content-Type", "application/json")
        user.userToken.takeIf { it.isNotEmpty() }
            ?.let { connection.setRequestProperty("Authorization", "Token $it") }
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Starts the launcher activity, as the TV's home screen would. */
    fun launch(): TvSession {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        return start(launcher.setClassName(app, info.name))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): TvSession {
        stack.lastOrNull()?.pause()?.stop()
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true)
        leaveTouchMode(activity.window.decorView) // a TV's window opens out of touch mode
        settle()
        return this
    }

    /** A configuration change: the top activity is destroyed and made again from its saved state. */
    fun recreate(): TvSession {
        stack.last().recreate()
        return settle()
    }

    /**
     * Lets at least millis pass, on the app's clock and the network's alike, then runs on until the
     * main thread has been quiet, with no request open at the stand-in, for a while (at most 8 s
     * more).
     */
    fun settle(millis: Long = 1500): TvSession {
        var quiet = 0
        for (step in 0 until (millis + 8000) / TICK) {
            ShadowLooper.idleMainLooper(TICK, TimeUnit.MILLISECONDS)
            Thread.sleep(TICK)
            quiet = if (ShadowLooper.getShadowMainLooper().isIdle && server.busy.get() == 0) quiet + 1 else 0
            if (followActivities()) quiet = 0
            if (quiet >= 8 && step * TICK >= millis) break
        }
        return this
    }

    /**
     * The TV's video and audio decoders, from Robolectric's media codec shadows: a decoder passes
     * its input through, so players run their whole path without a real codec.
     */
    private fun installDecoders() {
        for ((name, mime) in listOf("tv.avc.decoder" to "video/avc", "tv.aac.decoder" to "audio/mp4a-latm")) {
            val video = mime.startsWith("video")
            val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
            if (video) {
                capabilities.setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
                    .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                        profile = CodecProfileLevel.AVCProfileHigh
                        level = CodecProfileLevel.AVCLevel51
                    }))
            }
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build()
            )
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output ->
                output.put(input)
            })
        }
    }

    /** The display gives each new video view its surface, as the window system does. */
    private fun createSurfaces(view: View) {
        if (view is SurfaceView && surfaces.add(view)) {
            val holder = shadowOf(view).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) createSurfaces(view.getChildAt(i))
    }

    /** Creates the activity the app started, or pops the one that finished (below the top: drops it). */
    private fun followActivities(): Boolean {
        stack.dropLast(1).filter { it.get().isFinishing }.forEach { stack.remove(it.destroy()) }
        val top = stack.last()
        createSurfaces(top.get().window.decorView)
        val started = shadowOf(top.get()).peekNextStartedActivity()
        if (started != null && started.component != null) {
            shadowOf(top.get()).nextStartedActivity
            start(started)
            return true
        }
        if (top.get().isFinishing && stack.size > 1) {
            val shadow = shadowOf(top.get())
            top.pause().stop().destroy()
            stack.removeAt(stack.size - 1)
            val below = stack.last()
            val request = shadowOf(below.get()).nextStartedActivityForResult
            if (request != null && request.intent.component?.className == top.get().javaClass.name) {
                shadowOf(below.get()).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
            }
            below.restart().start().resume()
            return true
        }
        return false
    }

    private val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Presses and releases each key. A direction key that no view takes moves the focus, as the
     * window's own input handling does.
     */
    fun press(vararg keyCodes: Int): TvSession {
        for (code in keyCodes) {
            leaveTouchMode((dialog?.window ?: activity.window).decorView)
            val now = SystemClock.uptimeMillis()
            for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                val event = KeyEvent(now, now, action, code, 0)
                val handled = dialog?.dispatchKeyEvent(event) ?: activity.dispatchKeyEvent(event)
                val direction = DIRECTIONS[code]
                if (!handled && direction != null && action == KeyEvent.ACTION_DOWN) {
                    val focused = focused()
                    focused?.focusSearch(direction)?.takeIf { it !== focused }?.requestFocus(direction)
                }
            }
            settle(600)
        }
        return this
    }

    /** A key press takes a window out of touch mode, as the system's input handling does. */
    private fun leaveTouchMode(decor: View) {
        val root = View::class.java.getMethod("getViewRootImpl").invoke(decor) ?: return
        root.javaClass.getDeclaredMethod("ensureTouchModeLocally", Boolean::class.java)
            .apply { isAccessible = true }.invoke(root, false)
    }

    /** Types text into the focused field, as the on-screen keyboard would. */
    fun type(text: String): TvSession {
        (focused() as? EditText ?: error("no text field has the focus")).append(text)
        return settle()
    }

    /** The keyboard's action key (Done, Search...). */
    fun imeAction(action: Int): TvSession {
        (focused() as? EditText ?: error("no text field has the focus")).onEditorAction(action)
        return settle()
    }

    /** The fragments of the top activity, nested ones included. */
    fun fragments(): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    /** Settles until the condition holds; fails after about 20 s. */
    fun until(condition: () -> Boolean): TvSession {
        repeat(40) { if (condition()) return this; settle(500) }
        throw AssertionError("still not so: " + texts())
    }

    /** The last one-time code the stand-in "sent" by SMS. */
    val code: String get() = server.sms.last().substringAfterLast("code ").trim()

    fun focused(): View? = (dialog?.window ?: activity.window).decorView.findFocus()

    /**
     * The visible texts of the screen in drawing order; checked ones are marked, and so are the
     * texts in the focused view, or its class name when it has none.
     */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        val focused = focused()
        fun walk(v: View, inFocus: Boolean) {
            if (v.visibility != View.VISIBLE || v.alpha == 0f) return
            val marked = inFocus || v === focused
            val before = out.size
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString() +
                (if (v is Checkable && v.isChecked) " <checked>" else "") + if (marked) " <focus>" else ""
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), marked)
            if (v === focused && out.size == before) out += "<focus: ${v.javaClass.simpleName}>"
        }
        walk(activity.window.decorView, false)
        dialog?.let { walk(it.window!!.decorView, false) }
        return out
    }

    /** Toasts shown since the last call. */
    fun newToasts(): List<String> {
        val toasts = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).shownToasts
        return toasts.drop(toastsSeen).also { toastsSeen = toasts.size }.map { toastText(it) }
    }

    private fun toastText(toast: Toast): String {
        @Suppress("DEPRECATION")
        val view = toast.view ?: return ShadowToast.getTextOfLatestToast() ?: ""
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts.joinToString(" ")
    }

    fun screenshot(file: File) {
        val root = (dialog?.window ?: activity.window).decorView
        val base = activity.window.decorView
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        base.draw(canvas)
        if (root !== base) {
            val location = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val TICK = 40L
        val DIRECTIONS = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT
        )
    }

    override fun close() {
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty("digitoon.server")
        server.stop()
        Glide.tearDown()
    }
}
