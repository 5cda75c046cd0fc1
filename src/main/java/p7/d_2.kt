/*
 * A two-argument function reference to one of f_2's logging methods, picked by a: 1 warn, 2 info,
 * 3 debug, 4 trace, any other value error. Invoking it runs d. For a of 0 and 2, d checks the
 * level with e first and only then builds the message and writes it to the delegate in f_2's a.
 */
package p7

import kotlin.jvm.internal.FunctionReferenceImpl

class d_2(val a: Int, logger: f_2) : FunctionReferenceImpl(
    2,
    logger,
    f_2::class.java,
    when (a) {
        1 -> "warn"
        2 -> "info"
        3 -> "debug"
        4 -> "trace"
        else -> "error"
    },
    when (a) {
        1 -> "warn(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function0;)V"
        2 -> "info(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function0;)V"
        3 -> "debug(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function0;)V"
        4 -> "trace(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function0;)V"
        else -> "error(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function0;)V"
    },
    0,
), (Throwable?, () -> String) -> Unit {

    fun d(throwable: Throwable?, message: () -> String) {
        when (a) {
            0 -> {
                val logger = receiver as f_2
                if (logger.e(o7.c_2.Error)) {
                    val delegate = logger.a
                    // With a throwable the two-argument form is used, so the cause goes with the
                    // message.
                    if (throwable != null) delegate.error(message(), throwable) else delegate.error(message())
                }
            }
            1 -> (receiver as f_2).b(throwable, message)
            2 -> {
                val logger = receiver as f_2
                if (logger.e(o7.c_2.Info)) {
                    val delegate = logger.a
                    // An info entry with a throwable goes through the delegate's b rather than
                    // info.
                    if (throwable != null) delegate.b(message(), throwable) else delegate.info(message())
                }
            }
            3 -> (receiver as f_2).c(throwable, message)
            else -> (receiver as f_2).d(throwable, message)
        }
    }

    override fun invoke(p1: Throwable?, p2: () -> String) {
        d(p1, p2)
    }
}
