/*
 * Runs the app once for inspection rather than for assertions. StubServer starts on port 0, and
 * the address its start returns goes into the emot.server property before MainActivity is built.
 * After the looper idles, the decor view's tree is written as indented text and drawn into a PNG
 * at the configured w360dp-h640dp xhdpi size, with native graphics. Then the server is stopped.
 */
package jp.elvorio.emot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.nio.file.Paths

/**
 * Starts the app's server stand-in (stubs/server) on 127.0.0.1 and a free port, then the app under Robolectric,
 * its host, from CustomApplication and MainActivity, and leaves what the screen shows in target/screen.txt (the view tree) and target/screen.png:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Writes one line per view, indented two spaces per depth level. Each line has the class name,
     * then "#" and the id's entry name when the view has an id, falling back to the number if the
     * lookup throws, then the quoted text for a TextView. Children follow recursively in order.
     */
    private fun tree(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) out.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        if (view is TextView) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1, out)
    }

    @Test
    fun start() {
        val server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        File("target/screen.txt").writeText(StringBuilder().also { tree(decor, 0, it) }.toString())
        // The bitmap takes the decor view's laid-out width and height, and the NATIVE graphics
        // mode makes the draw produce real pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/screen.txt and target/screen.png")
        server.stop()
    }
}
