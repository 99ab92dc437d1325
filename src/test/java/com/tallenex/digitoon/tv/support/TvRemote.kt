package com.tallenex.digitoon.tv.support

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app as a TV would and drives it with the steps in the
 * system property tv.keys, e.g. "DOWN RIGHT CENTER text:tom done BACK wait:3000"; "sms" types the
 * one-time code the SMS stand-in sent last. After each step
 * it prints the visible text (the focused one marked) and new toasts, and saves
 * target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvRemote {
    @Test
    fun run() {
        TvSession().use { tv ->
            tv.launch()
            show(tv, 0, "start")
            val steps = System.getProperty("tv.keys", "").split(Regex("\\s+")).filter { it.isNotEmpty() }
            steps.forEachIndexed { index, step ->
                when {
                    step.startsWith("text:") -> tv.type(step.removePrefix("text:").replace('_', ' '))
                    step == "done" -> tv.imeAction(EditorInfo.IME_ACTION_DONE)
                    step == "sms" -> tv.type(tv.code)
                    step.startsWith("wait:") -> tv.settle(step.removePrefix("wait:").toLong())
                    else -> tv.press(KeyEvent.keyCodeFromString("KEYCODE_" + step.removePrefix("DPAD_").let {
                        if (it in setOf("UP", "DOWN", "LEFT", "RIGHT", "CENTER")) "DPAD_$it" else it
                    }))
                }
                show(tv, index + 1, step)
            }
        }
    }

    private fun show(tv: TvSession, n: Int, step: String) {
        val file = File("target/screens/%02d.png".format(n))
        tv.screenshot(file)
        println("=== step $n: $step  [${tv.activity.javaClass.simpleName}]  ($file)")
        tv.texts().forEach { println("  $it") }
        tv.newToasts().forEach { println("  toast: $it") }
    }
}
