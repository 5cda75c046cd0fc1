package app.listen

import gi.b_2
import kotlin.jvm.internal.Ref
import nh.a_2
import app.metadata.a0_2
import app.metadata.c0_2

// Sets the flag once the visited annotation matches the expected one; never visits arguments.
internal class EventFlagListener(private val found: Ref.BooleanRef): c0_2 {

    override fun b(event: b_2, context: a_2): a0_2? {
        when(event) {
            // Only ever sets true, so later events never clear the flag.
            qh.c0_2.b -> found.element = true
        }
        return null
    }

    override fun a() {}
}
