/*
 * Groups helpers in a companion object: mapping authentication service error bodies to thrown
 * failures, pointer hit tests against packed size values, EdgeEffect calls split at API level 31,
 * string cutting, reflective annotation visiting, logging, chain constraint generation for a
 * constraint layout, index checks and proxy lookup. The three error handlers share one order: take
 * the body once, derive an updated event, parse the error code, pick a failure by code, pass it
 * through s2_2.y and throw it. Annotation visiting is recursive: visitClassAnnotations hands each
 * annotation to visitAnnotationArguments, which recurses into nested annotations and annotation
 * arrays and converts classes through toClassId. The companion's only fields are a constant and
 * the hex digit arrays; addChainConstraints instead mutates the chain objects it is given and
 * caches a first pass on them.
 */
package app.interop

import app.interop.p_2
import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.ui.platform.n0_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.o3_2
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import app.ticket.ui.w0_2
import u6.f0_2
import auth.responses.i0_2
import auth.responses.t3_2
import app.cognito.d2_2
import app.cognito.f2_2
import app.cognito.s2_2
import app.cognito.v0_2
import app.metadata.a0_2
import app.metadata.c0_2

abstract class CommonUtils {

    abstract fun toByteArray(): ByteArray

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Indexed by a four-bit value from 0 to 15, so index 10 yields 'A'; toHexString reads this
         * table for both halves of each byte.
         */
        @JvmField
        val HEX_DIGITS_UPPER = "0123456789ABCDEF".toCharArray()

        @JvmField
        val HEX_DIGITS_LOWER = "0123456789abcdef".toCharArray()

        /**
         * The return type is Nothing, so every path ends in a throw: a body that fails to parse is
         * thrown wrapped, and otherwise the code string in errorResponse.a picks the failure. A
         * recognized code builds a v0_2 or s5.e_2 with an integer selector and calls its
         * a(context, updatedErrorEvent). Any other code falls back to an i0_2 built from
         * errorResponse.b. This handler recognizes seven codes.
         */
        @JvmStatic
        suspend fun handleInitiateAuthError(context: d7.a_2, errorEvent: r6.l_2): Nothing {
            // rawBody is taken once from errorEvent.b.c and reused for both s2_2.D and f6.b_2.a
            // below, so the event update and the error-code parse see the same value.
            val rawBody = f0_2.v(errorEvent.b.c)
            val unmarshalled = s2_2.D(errorEvent.b, rawBody)
            // Everything after this point uses updatedErrorEvent, the value r6.l_2.a returns from
            // the original event and the unmarshalled result, rather than the incoming errorEvent.
            val updatedErrorEvent = r6.l_2.a(errorEvent, unmarshalled)
            // If f6.b_2.a throws, the exception is wrapped in i0_2, handed to s2_2.y with null as
            // third argument because no errorResponse exists yet, and thrown; the code table below
            // is then never reached.
            val errorResponse = try {
                f6.b_2.a(errorEvent.b.b, rawBody)
            } catch (e: Exception) {
                val result = i0_2(e)
                s2_2.y(result, updatedErrorEvent.b, null)
                throw result
            }

            // Matching is on the exact, case-sensitive code string; any code not listed here, even
            // one the other two handlers know, takes the else branch.
            val failure = when (errorResponse.a) {
                "ConcurrentModificationException" -> s5.e_2(14).a(context, updatedErrorEvent)

                "NotAuthorizedException" -> v0_2(8).a(context, updatedErrorEvent)

                "ForbiddenException" -> s5.e_2(21).a(context, updatedErrorEvent)

                "InternalErrorException" -> s5.e_2(27).a(context, updatedErrorEvent)

                "SoftwareTokenMFANotFoundException" -> v0_2(16).a(context, updatedErrorEvent)

                "InvalidParameterException" -> v0_2(0).a(context, updatedErrorEvent)

                "ResourceNotFoundException" -> v0_2(11).a(context, updatedErrorEvent)

                else -> i0_2(errorResponse.b)
            }

            // Both the mapped failure and the fallback go through s2_2.y together with the
            // unmarshalled value and the parsed response before being thrown, so each exit path
            // calls s2_2.y once.
            s2_2.y(failure, unmarshalled, errorResponse)
            throw failure
        }

        /**
         * Same parse, map, s2_2.y and throw order as handleInitiateAuthError, with twenty-one
         * recognized codes. A code shared between handlers maps to the same class and selector in
         * all three, e.g. NotAuthorizedException to v0_2(8). The class matters as well as the
         * number: v0_2(9) and s5.e_2(9) handle different codes.
         */
        @JvmStatic
        suspend fun handleForgotPasswordError(context: d7.a_2, errorEvent: r6.l_2): Nothing {
            val rawBody = f0_2.v(errorEvent.b.c)
            val unmarshalled = s2_2.D(errorEvent.b, rawBody)
            val updatedErrorEvent = r6.l_2.a(errorEvent, unmarshalled)
            val errorResponse = try {
                f6.b_2.a(errorEvent.b.b, rawBody)
            } catch (e: Exception) {
                val result = i0_2(e)
                s2_2.y(result, updatedErrorEvent.b, null)
                throw result
            }

            // Each code string appears once in this when, so branch order does not change the
            // result; supporting a new code means adding one branch with its class and selector.
            val failure = when (errorResponse.a) {
                "TooManyRequestsException" -> v0_2(18).a(context, updatedErrorEvent)

                "PasswordResetRequiredException" -> v0_2(9).a(context, updatedErrorEvent)

                "UserNotFoundException" -> v0_2(27).a(context, updatedErrorEvent)

                "AliasExistsException" -> s5.e_2(9).a(context, updatedErrorEvent)

                "InvalidLambdaResponseException" -> s5.e_2(29).a(context, updatedErrorEvent)

                "NotAuthorizedException" -> v0_2(8).a(context, updatedErrorEvent)

                "ExpiredCodeException" -> s5.e_2(20).a(context, updatedErrorEvent)

                "ForbiddenException" -> s5.e_2(21).a(context, updatedErrorEvent)

                "MFAMethodNotFoundException" -> v0_2(7).a(context, updatedErrorEvent)

                "InternalErrorException" -> s5.e_2(27).a(context, updatedErrorEvent)

                "InvalidSmsRoleTrustRelationshipException" -> v0_2(3).a(context, updatedErrorEvent)

                "CodeMismatchException" -> s5.e_2(13).a(context, updatedErrorEvent)

                "InvalidSmsRoleAccessPolicyException" -> v0_2(2).a(context, updatedErrorEvent)

                "SoftwareTokenMFANotFoundException" -> v0_2(16).a(context, updatedErrorEvent)

                "InvalidParameterException" -> v0_2(0).a(context, updatedErrorEvent)

                "UnexpectedLambdaException" -> v0_2(20).a(context, updatedErrorEvent)

                "UserLambdaValidationException" -> v0_2(25).a(context, updatedErrorEvent)

                "InvalidPasswordException" -> v0_2(1).a(context, updatedErrorEvent)

                "UserNotConfirmedException" -> v0_2(26).a(context, updatedErrorEvent)

                "InvalidUserPoolConfigurationException" -> v0_2(4).a(context, updatedErrorEvent)

                "ResourceNotFoundException" -> v0_2(11).a(context, updatedErrorEvent)

                else -> i0_2(errorResponse.b)
            }

            s2_2.y(failure, unmarshalled, errorResponse)
            throw failure
        }

        /**
         * Same flow once more, with nineteen recognized codes. Only this handler maps
         * CodeDeliveryFailureException and InvalidEmailRoleAccessPolicyException, while
         * MFAMethodNotFoundException, InvalidPasswordException,
         * InvalidUserPoolConfigurationException and SoftwareTokenMFANotFoundException are not
         * listed here and fall to the i0_2 fallback.
         */
        @JvmStatic
        suspend fun handleVerifyCodeError(context: d7.a_2, errorEvent: r6.l_2): Nothing {
            val rawBody = f0_2.v(errorEvent.b.c)
            val unmarshalled = s2_2.D(errorEvent.b, rawBody)
            val updatedErrorEvent = r6.l_2.a(errorEvent, unmarshalled)
            val errorResponse = try {
                f6.b_2.a(errorEvent.b.b, rawBody)
            } catch (e: Exception) {
                val result = i0_2(e)
                s2_2.y(result, updatedErrorEvent.b, null)
                throw result
            }

            val failure = when (errorResponse.a) {
                "TooManyRequestsException" -> v0_2(18).a(context, updatedErrorEvent)

                "CodeDeliveryFailureException" -> s5.e_2(12).a(context, updatedErrorEvent)

                "PasswordResetRequiredException" -> v0_2(9).a(context, updatedErrorEvent)

                "UserNotFoundException" -> v0_2(27).a(context, updatedErrorEvent)

                "InvalidEmailRoleAccessPolicyException" -> s5.e_2(28).a(context, updatedErrorEvent)

                "InvalidLambdaResponseException" -> s5.e_2(29).a(context, updatedErrorEvent)

                "NotAuthorizedException" -> v0_2(8).a(context, updatedErrorEvent)

                "ExpiredCodeException" -> s5.e_2(20).a(context, updatedErrorEvent)

                "ForbiddenException" -> s5.e_2(21).a(context, updatedErrorEvent)

                "InternalErrorException" -> s5.e_2(27).a(context, updatedErrorEvent)

                "CodeMismatchException" -> s5.e_2(13).a(context, updatedErrorEvent)

                "InvalidSmsRoleAccessPolicyException" -> v0_2(2).a(context, updatedErrorEvent)

                "InvalidParameterException" -> v0_2(0).a(context, updatedErrorEvent)

                "UnexpectedLambdaException" -> v0_2(20).a(context, updatedErrorEvent)

                "UserLambdaValidationException" -> v0_2(25).a(context, updatedErrorEvent)

                "UserNotConfirmedException" -> v0_2(26).a(context, updatedErrorEvent)

                "InvalidSmsRoleTrustRelationshipException" -> v0_2(3).a(context, updatedErrorEvent)

                "ResourceNotFoundException" -> v0_2(11).a(context, updatedErrorEvent)

                "AliasExistsException" -> s5.e_2(9).a(context, updatedErrorEvent)

                else -> i0_2(errorResponse.b)
            }

            s2_2.y(failure, unmarshalled, errorResponse)
            throw failure
        }

        /**
         * Below API level 31 the effect is never queried and the result is always 0f, whatever
         * state the effect is in.
         */
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) s.o_2.a.b(effect) else 0f

        /**
         * The key is looked up in semantics.a, falling back to the value produced by n0_2.i0.
         * Because ?: cannot tell a missing key from a stored null, a key mapped to null also
         * yields the fallback, and the fallback is not written back into the map.
         */
        @JvmStatic
        fun getOrDefaultValue(semantics: l1.h_2, key: l1.q_2): Any? =
            semantics.a[key] ?: n0_2.i0.invoke()

        /**
         * Returns the k5.a_2 held under k5.a_2.c in trace.a, creating one with a2.f_2.b0 and
         * storing it on first use so later calls on the same trace return that stored value. The
         * final cast throws ClassCastException if the key already holds a value of another type.
         */
        @JvmStatic
        fun getOrCreateAttribute(trace: d7.a_2): k5.a_2 {
            val key = k5.a_2.c
            val attributes = trace.a
            var value = attributes.a(key)
            if (value == null) {
                value = a2.f_2.b0.invoke()
                attributes.a.put(key, value)
            }
            return value as k5.a_2
        }

        /**
         * Only f, d and c are checked; an object with all three null returns false whatever its
         * other fields hold.
         */
        @JvmStatic
        fun hasAnyStyle(styles: n1.y_2): Boolean =
            styles.f != null || styles.d != null || styles.c != null

        /**
         * consumed packs two values in one Long: its upper 32 bits are read directly as the width
         * limit, and z1.i_2.b supplies the height limit. Edges are inclusive, so with a width of
         * 100 an x of 100f counts as inside and 100.5f as outside; any negative coordinate is
         * outside.
         */
        @JvmStatic
        fun isOutsideBounds(change: d1.p_2, consumed: Long): Boolean {
            val position = change.c
            val x = s0.c_2.c(position)
            val y = s0.c_2.d(position)
            val height = z1.i_2.b(consumed)
            return x < 0f || x > (consumed shr 32).toInt() || y < 0f || y > height
        }

        /**
         * The widened test applies only when change.i equals 1; any other value uses the plain
         * bounds test. In that case the box grows on each side by what s0.f_2.d and s0.f_2.b
         * return for minimumTouchTargetSize: with a width of 100 and s0.f_2.d returning 24, x is
         * inside from -24 through 124.
         */
        @JvmStatic
        fun isOutsideBoundsWithSlop(change: d1.p_2, extendTouchPadding: Long, minimumTouchTargetSize: Long): Boolean {
            if (change.i != 1) {
                return isOutsideBounds(change, extendTouchPadding)
            }
            val position = change.c
            val x = s0.c_2.c(position)
            val y = s0.c_2.d(position)
            val minX = -s0.f_2.d(minimumTouchTargetSize)
            val maxX = s0.f_2.d(minimumTouchTargetSize) + (extendTouchPadding shr 32).toInt()
            val minY = -s0.f_2.b(minimumTouchTargetSize)
            val height = z1.i_2.b(extendTouchPadding).toFloat()
            val maxY = s0.f_2.b(minimumTouchTargetSize) + height
            return x < minX || x > maxX || y < minY || y > maxY
        }

        /**
         * True only when d is set and h is not; isOnlyUp tests the opposite combination, so a
         * change with both or neither set satisfies neither function.
         */
        @JvmStatic
        fun isOnlyDown(change: d1.p_2): Boolean = !change.h && change.d

        /**
         * Each delimiter is searched from the start of str, misses (-1) are dropped and the
         * smallest remaining index wins. For "a=b;c" with "=" and ";" the indices are 1 and 3,
         * giving 1. With no delimiters, or none found, the result is str.length, so callers can
         * always cut up to it; an empty delimiter matches at 0.
         */
        @JvmStatic
        fun indexOfFirstDelimiter(str: String, vararg delimiters: String): Int =
            delimiters.map { delimiter -> str.indexOf(delimiter) }
                .filterNot { it < 0 }
                .minOrNull()
                ?.let { minOf(it, str.length) }
                ?: str.length

        /**
         * The range is inclusive at both ends: for "key=value" and 0..2, onSplit receives "key"
         * and "=value" is returned. An empty range such as 0 until 0 yields an empty piece, so
         * onSplit is skipped and the whole string comes back. A range past the end makes substring
         * throw.
         */
        @JvmStatic
        fun splitAtRange(str: String, range: IntRange, onSplit: (String) -> Unit): String {
            val splitString = str.substring(range)
            if (splitString.isNotEmpty()) onSplit(splitString)
            return str.substring(range.last + 1)
        }

        /**
         * Only the first occurrence is consumed: for "a,b,c" and "," the callback gets "a" and
         * "b,c" is returned. When the delimiter is absent the callback is not invoked and str is
         * returned unchanged, so a loop built on this stops making progress once the delimiter is
         * gone.
         */
        @JvmStatic
        fun consumeUntilDelimiter(str: String, delimiter: String, onConsumed: c7.y_2): String {
            val index = str.indexOf(delimiter)
            return if (index != -1) {
                onConsumed.invoke(str.substring(0 until index))
                str.substring(index + delimiter.length)
            } else str
        }

        /**
         * declaredAnnotations excludes inherited annotations, so only those written on klass
         * itself are visited. For each one visitor.b is asked for a sub-visitor, and a null answer
         * skips that annotation's arguments. visitor.a() runs once after the loop, even for a
         * class with no annotations.
         */
        @JvmStatic
        fun visitClassAnnotations(klass: Class<*>, visitor: c0_2) {
            klass.declaredAnnotations.forEach { annotation ->
                val annotationClass = o3_2.A(o3_2.x(annotation))
                val classVisitor = visitor.b(oh.c_2.a(annotationClass), nh.a_2(annotation))

                if (classVisitor != null) {
                    visitAnnotationArguments(classVisitor, annotation, annotationClass)
                }
            }
            visitor.a()
        }

        /**
         * Walks each element method of the annotation type, reads its value by invoking it on the
         * annotation instance and dispatches by the value's runtime class. Nested annotations and
         * annotation arrays recurse with the visitor the parent hands out, and visitor.a() closes
         * this visitor after all elements.
         */
        @JvmStatic
        fun visitAnnotationArguments(visitor: a0_2, annotation: Annotation, klass: Class<*>) {
            for (method in klass.declaredMethods) {
                val value = try {
                    // An element that throws IllegalAccessException is skipped without a report; a
                    // null result fails the !! with NullPointerException, and other reflection
                    // exceptions propagate to the caller.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }

                val name = gi.g_2.e(method.name)

                // Branch order matters: Class values are checked first, then the value types in
                // the nh.e_2.a set, so those never reach the enum, annotation or array tests
                // below.
                when (val clazz = value::class.java) {
                    Class::class.java -> visitor.d(name, (value as Class<*>).toClassId())

                    in nh.e_2.a -> visitor.c(value, name)

                    else -> when {
                        // An enum constant with its own body is an instance of an anonymous
                        // subclass whose isEnum is false, so its enclosingClass is used to name
                        // the enum type.
                        Enum::class.java.isAssignableFrom(clazz) -> visitor.e(
                            name,
                            oh.c_2.a(if (clazz.isEnum) clazz else clazz.enclosingClass),
                            gi.g_2.e((value as Enum<*>).name)
                        )

                        Annotation::class.java.isAssignableFrom(clazz) -> {
                            // Annotation values at run time are proxy instances, so the annotation
                            // type is taken from clazz.interfaces through fj.m_2.L0 rather than
                            // from clazz itself.
                            val annotationClass: Class<*> = fj.m_2.L0(clazz.interfaces)

                            visitor.f(oh.c_2.a(annotationClass), name)?.let {
                                visitAnnotationArguments(it, value as Annotation, annotationClass)
                            }
                        }

                        // When visitor.b returns null the whole array is skipped, including the
                        // closing array.a() call.
                        clazz.isArray -> (visitor.b(name))?.let { array ->
                            val componentType: Class<*> = clazz.componentType

                            // Elements are dispatched by the array's component type, not by each
                            // element's runtime class, so every element of one array goes through
                            // the same branch.
                            when {
                                componentType.isEnum -> {
                                    val classId = oh.c_2.a(componentType)
                                    (value as Array<*>).forEach {
                                        array.b(classId, gi.g_2.e((it as Enum<*>).name))
                                    }
                                }

                                componentType == Class::class.java ->
                                    (value as Array<*>).forEach { array.d((it as Class<*>).toClassId()) }

                                Annotation::class.java.isAssignableFrom(componentType) -> {
                                    (value as Array<*>).forEach {
                                        array.c(oh.c_2.a(componentType))
                                            ?.let { itVisitor ->
                                                visitAnnotationArguments(itVisitor, it as Annotation, componentType)
                                            }
                                    }
                                }

                                else -> (value as Array<*>).forEach { array.e(it) }
                            }
                            // The array visitor is closed after all elements and is also closed
                            // for an empty array, which then receives no element calls.
                            array.a()
                        }

                        else -> throw UnsupportedOperationException(
                            "Unsupported annotation argument value ($clazz): $value"
                        )
                    }
                }
            }
            visitor.a()
        }

        /**
         * Array dimensions are stripped and counted first, so String[][] gives nestedness 2 on
         * String's id. For primitives the innermost array is a named type itself: int[][] becomes
         * the int-array name with nestedness 1, while plain int keeps 0, and void gets its own id.
         * For other classes hh.d_2.f may return a replacement id for the class's name, which is
         * used when non-null.
         */
        @JvmStatic
        fun Class<*>.toClassId(): li.f_2 {
            var klass: Class<*> = this
            var arrayNestedness = 0

            while (klass.isArray) {
                arrayNestedness++
                klass = klass.componentType
            }

            if (klass.isPrimitive) {
                if (klass == Void.TYPE) return li.f_2(
                    gi.b_2.l(fh.o_2.d.h()),
                    arrayNestedness
                )

                // oi.c_2.get is keyed by the primitive's Java name, such as "int" for
                // Integer.TYPE.
                val primitiveType = oi.c_2.get(klass.name).primitiveType

                if (arrayNestedness > 0) return li.f_2(
                    gi.b_2.l(primitiveType.arrayTypeFqName),
                    arrayNestedness - 1
                )
                return li.f_2(
                    gi.b_2.l(primitiveType.typeFqName),
                    arrayNestedness
                )
            }

            val classId = oh.c_2.a(klass)
            val fqNameForMapped = classId.b()
            val javaClassId = hh.d_2.f(fqNameForMapped)

            return li.f_2(javaClassId ?: classId, arrayNestedness)
        }

        @JvmStatic
        fun writeString(buffer: z6.o_2, string: String) {
            // Passes the whole string, from index 0 to its length; an empty string passes the
            // range 0 to 0.
            buffer.c(0, string.length, string)
        }

        @JvmStatic
        fun writeBytes(buffer: z6.n_2, bytes: ByteArray) {
            // bytes.size - 0 is the count from offset 0, so the entire array is written; an empty
            // array passes a count of 0.
            buffer.f(bytes, 0, bytes.size - 0)
        }

        /**
         * The level check comes first: when log.e(level) is false the function returns before
         * builderAction runs, so the message lambda costs nothing for disabled levels. Otherwise
         * the event receives the exception if present, the lazy message and each attribute from
         * the o7.g_2.b context element, and event.a() completes it.
         */
        @JvmStatic
        fun log(
            scope: CoroutineContext,
            level: o7.c_2,
            message: String,
            exception: Throwable?,
            builderAction: () -> String
        ) {
            val log = p_2.t(scope).d().d(message)

            if (!log.e(level)) {
                return
            }
            // A context without the o7.g_2.b element contributes an empty map, so logging proceeds
            // without extra attributes rather than failing.
            val additionalAttributes = scope[o7.g_2.b]?.a ?: emptyMap()
            if (f2_2.w(scope) != null) {
                r7.a_2.a
            }
            val event = log.a(level)

            exception?.let { event.b(it) }
            event.f(builderAction)

            // event.e takes the value first and the key second, the reverse of the map's
            // destructuring order.
            additionalAttributes.forEach { (key, value) ->
                event.e(value, key)
            }
            event.a()
        }

        /**
         * Builds the same logger chain as log but does no level check; the returned o7.a_2 keeps
         * the scope and message for the caller to use.
         */
        @JvmStatic
        fun newLogBuilder(scope: CoroutineContext, message: String): o7.a_2 =
            o7.a_2(
                scope,
                p_2.t(scope).d().d(message),
                message
            )

        /**
         * Output has two uppercase digits per byte, so the builder is sized to twice the array
         * length up front. The infix calls evaluate left to right, i.e. (value and 0xF0) ushr 4;
         * masking before the shift drops the sign extension from toInt, so byte -1 (0xFFFFFFFF as
         * Int) becomes "FF" and 0x3A becomes "3A". An empty array gives "".
         */
        @JvmStatic
        fun ByteArray.toHexString() = buildString(size + size) {
            this@toHexString.forEach {
                append(HEX_DIGITS_UPPER[it.toInt() and 0xF0 ushr 4])
                append(HEX_DIGITS_UPPER[it.toInt() and 0x0F])
            }
        }

        @JvmStatic
        fun isOnlyUp(change: d1.p_2): Boolean = change.h && !change.d

        // Collects the chains of the container for the given orientation and adds their constraints to the system.
        @JvmStatic
        fun addChainConstraints(
            chainInfo: f2.j_2,
            widgetFinder: d2.d_2,
            constraintSizes: ArrayList<f2.h_2>?,
            orientation: Int
        ) {
            // Orientation 0 reads the y0 count and B0 array and uses anchor offset 0; any other
            // orientation reads z0 and A0 with offset 2, so anchors at offset and offset + 1 act
            // as that axis's begin and end.
            val chainCount = if (orientation == 0) chainInfo.y0 else chainInfo.z0
            val chains = if (orientation == 0) chainInfo.B0 else chainInfo.A0
            val offset = if (orientation == 0) 0 else 2

            for (index in 0 until chainCount) {
                val chain = chains[index]
                val first: f2.h_2 = chain.a

                // The first pass runs only while chain.q is false and sets it at the end, so later
                // calls reuse what it gathered on the chain: i widgets walked, j matched widgets,
                // k summed positive weights, b and d the first and last widgets whose g0 is not 8,
                // f and g the first and last matched widgets.
                if (!chain.q) {
                    val axis = chain.l
                    val anchorIndex = axis * 2
                    var widget: f2.h_2 = first
                    var previous: f2.h_2 = widget
                    var done = false

                    while (!done) {
                        // chain.i counts every widget walked, including those whose g0 is 8, while
                        // chain.j counts only matched ones among the others; the spread branches
                        // later compare the two.
                        chain.i++
                        widget.m0[axis] = null
                        widget.l0[axis] = null
                        val anchors = widget.P

                        if (widget.g0 != 8) {
                            widget.h(axis)
                            anchors[anchorIndex].d()
                            anchors[anchorIndex + 1].d()
                            anchors[anchorIndex].d()
                            anchors[anchorIndex + 1].d()

                            if (chain.b == null) {
                                chain.b = widget
                            }
                            chain.d = widget

                            val behaviour = widget.S[axis]
                            if (behaviour == f2.g_2.MATCH_CONSTRAINT) {
                                val matchDefault = widget.t[axis]

                                // Match defaults 0, 2 and 3 join the matched set, but only 0 and 3
                                // also enter chain.h, the list later used to share space by
                                // weight. A negative weight there sets chain.n, any other weight
                                // sets chain.o.
                                if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                    chain.j++
                                    val weight = widget.k0[axis]
                                    if (weight > 0f) {
                                        chain.k += weight
                                    }

                                    if (widget.g0 != 8 && behaviour == f2.g_2.MATCH_CONSTRAINT &&
                                        (matchDefault == 0 || matchDefault == 3)
                                    ) {
                                        if (weight < 0f) {
                                            chain.n = true
                                        } else {
                                            chain.o = true
                                        }
                                        if (chain.h == null) {
                                            chain.h = ArrayList()
                                        }
                                        chain.h.add(widget)
                                    }

                                    if (chain.f == null) {
                                        chain.f = widget
                                    }
                                    // Matched widgets are linked through l0 in walk order: matched
                                    // A and C with unmatched B between them sets A.l0 to C.
                                    val previousMatch = chain.g
                                    if (previousMatch != null) {
                                        previousMatch.l0[axis] = widget
                                    }
                                    chain.g = widget
                                }
                            }
                        }

                        if (previous !== widget) {
                            previous.m0[axis] = widget
                        }

                        // The next widget is accepted only when the link holds both ways: this
                        // widget's end anchor targets it and its begin anchor targets back to this
                        // widget. If B's begin points elsewhere, the walk stops here and this
                        // widget becomes the chain's last.
                        val nextTarget = anchors[anchorIndex + 1].f
                        var next: f2.h_2? = null
                        if (nextTarget != null) {
                            next = nextTarget.d
                            val backTarget = next.P[anchorIndex].f
                            if (backTarget == null || backTarget.d !== widget) {
                                next = null
                            }
                        }

                        previous = widget
                        if (next != null) {
                            widget = next
                        } else {
                            done = true
                        }
                    }

                    chain.b?.P?.get(anchorIndex)?.d()
                    val lastVisible = chain.d
                    if (lastVisible != null) {
                        lastVisible.P[anchorIndex + 1].d()
                    }
                    // After the loop widget holds the last widget walked, whatever its g0 value.
                    chain.c = widget

                    // The head, whose style and bias steer the second pass, is the last widget
                    // only on axis 0 with chain.m set, and the first widget otherwise.
                    if (axis == 0 && chain.m) {
                        chain.e = widget
                    } else {
                        chain.e = first
                    }

                    // chain.p is true only when chain.h mixes negative and non-negative weights.
                    chain.p = chain.o && chain.n
                }
                chain.q = true

                // Constraints are emitted for every chain when constraintSizes is null and
                // otherwise only for chains whose first widget it contains; the first pass above
                // ran regardless of this filter.
                if (constraintSizes == null || constraintSizes.contains(first)) {
                    val last = chain.c
                    val firstVisible = chain.b
                    val lastVisible = chain.d
                    val head = chain.e
                    var totalWeights = chain.k
                    // Head styles 0, 1 and 2 select spread, spread inside and packed; any other
                    // value leaves all three flags false.
                    val isWrapContent = chainInfo.S[orientation] == f2.g_2.WRAP_CONTENT
                    val style = if (orientation == 0) head.i0 else head.j0
                    val isChainSpread = style == 0
                    val isChainSpreadInside = style == 1
                    val isChainPacked = style == 2

                    val containerAnchors = chainInfo.P
                    var widget: f2.h_2 = first
                    var done = false

                    while (!done) {
                        val begin = widget.P[offset]
                        // Begin strength starts at 1 for packed chains and 4 otherwise; in a
                        // packed chain every widget other than the first and the first visible
                        // gets 8, and in other chains a match-spread widget with a begin target
                        // gets 5.
                        var strength = if (isChainPacked) 1 else 4
                        var margin = begin.d()
                        val behaviours = widget.S
                        val isMatchSpread =
                            behaviours[orientation] == f2.g_2.MATCH_CONSTRAINT && widget.t[orientation] == 0

                        val marginTarget = begin.f
                        // The target's own margin is added for every widget except the chain's
                        // first, whose margin is its own alone.
                        if (marginTarget != null && widget !== first) {
                            margin += marginTarget.d()
                        }
                        if (isChainPacked && widget !== first && widget !== firstVisible) {
                            strength = 8
                        }

                        val beginTarget = begin.f
                        if (beginTarget != null) {
                            // In widgetFinder.f the first visible widget's begin gets strength 6
                            // and every other widget 8, before the e call with the strength worked
                            // out above.
                            if (widget === firstVisible) {
                                widgetFinder.f(begin.i, beginTarget.i, margin, 6)
                            } else {
                                widgetFinder.f(begin.i, beginTarget.i, margin, 8)
                            }
                            if (isMatchSpread && !isChainPacked) {
                                strength = 5
                            }
                            // In a packed chain whose first visible widget has R set for this
                            // orientation, the equality strength rises to 5.
                            val equalityStrength =
                                if (widget === firstVisible && isChainPacked && widget.R[orientation]) 5 else strength
                            widgetFinder.e(begin.i, beginTarget.i, margin, equalityStrength)
                        }

                        val anchors = widget.P
                        // For a wrap-content container each widget's begin is also tied to the
                        // container's begin at strength 8, and matched widgets whose g0 is not 8
                        // get an f call from their end to their begin with margin 0 at strength 5.
                        if (isWrapContent) {
                            if (widget.g0 != 8 && behaviours[orientation] == f2.g_2.MATCH_CONSTRAINT) {
                                widgetFinder.f(anchors[offset + 1].i, anchors[offset].i, 0, 5)
                            }
                            widgetFinder.f(anchors[offset].i, containerAnchors[offset].i, 0, 8)
                        }

                        val nextTarget = anchors[offset + 1].f
                        var next: f2.h_2? = null
                        if (nextTarget != null) {
                            next = nextTarget.d
                            val backTarget = next.P[offset].f
                            if (backTarget == null || backTarget.d !== widget) {
                                next = null
                            }
                        }

                        if (next != null) {
                            widget = next
                        } else {
                            done = true
                        }
                    }

                    // The last visible widget's end is tied through g, at strength 6, to the
                    // target of the last widget's end. Margins on this side are passed negated. A
                    // match-spread last visible widget in a non-packed chain ending on the
                    // container also gets e at 5, and a packed chain ending on the container gets
                    // e at 4.
                    if (lastVisible != null) {
                        val endIndex = offset + 1
                        if (last.P[endIndex].f != null) {
                            val end = lastVisible.P[endIndex]
                            if (lastVisible.S[orientation] == f2.g_2.MATCH_CONSTRAINT &&
                                lastVisible.t[orientation] == 0 && !isChainPacked && end.f.d === chainInfo
                            ) {
                                widgetFinder.e(end.i, end.f.i, -end.d(), 5)
                            } else if (isChainPacked) {
                                val endTarget = end.f
                                if (endTarget.d === chainInfo) {
                                    widgetFinder.e(end.i, endTarget.i, -end.d(), 4)
                                }
                            }
                            widgetFinder.g(end.i, last.P[endIndex].f.i, -end.d(), 6)
                        }
                    }

                    if (isWrapContent) {
                        val endIndex = offset + 1
                        val end = last.P[endIndex]
                        // A wrap-content container's end is kept at or beyond the last widget's
                        // end plus its margin, at strength 8.
                        widgetFinder.f(containerAnchors[endIndex].i, end.i, end.d(), 8)
                    }

                    val weighted = chain.h
                    if (weighted != null) {
                        val count = weighted.size
                        if (count > 1) {
                            // When some weights are negative but the chain is not mixed, the total
                            // becomes the matched count, so each widget counts as weight 1.
                            if (chain.n && !chain.p) {
                                totalWeights = chain.j.toFloat()
                            }
                            var lastMatch: f2.h_2? = null
                            var lastWeight = 0f

                            for (position in 0 until count) {
                                val match: f2.h_2 = weighted[position]
                                var weight = match.k0[orientation]
                                val matchAnchors = match.P

                                // In a mixed chain a negative weight gets an e between its end and
                                // begin at strength 4 and takes no part in the ratios; otherwise
                                // it is treated as 1.
                                if (weight < 0f) {
                                    if (chain.p) {
                                        widgetFinder.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4)
                                        continue
                                    }
                                    weight = 1f
                                }

                                // A zero weight gets e with margin 0 at strength 8 and does not
                                // become lastMatch, so the next weighted widget pairs with the one
                                // before it.
                                if (weight == 0f) {
                                    widgetFinder.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8)
                                } else {
                                    if (lastMatch != null) {
                                        val lastAnchors = lastMatch.P
                                        val lastBegin = lastAnchors[offset].i
                                        val lastEnd = lastAnchors[offset + 1].i
                                        val nextBegin = matchAnchors[offset].i
                                        val nextEnd = matchAnchors[offset + 1].i
                                        val row = widgetFinder.l()
                                        row.b = 0f

                                        if (totalWeights != 0f && lastWeight != weight) {
                                            if (lastWeight == 0f) {
                                                row.d.f(lastBegin, 1f)
                                                row.d.f(lastEnd, -1f)
                                            } else if (weight == 0f) {
                                                row.d.f(nextBegin, 1f)
                                                row.d.f(nextEnd, -1f)
                                            } else {
                                                // ratio reduces to lastWeight / weight since the
                                                // totals cancel: weights 1 and 2 give 0.5, so the
                                                // row holds +1 and -1 on the previous widget's begin
                                                // and end and +0.5 and -0.5 on the current widget's
                                                // end and begin.
                                                val ratio = lastWeight / totalWeights / (weight / totalWeights)
                                                row.d.f(lastBegin, 1f)
                                                row.d.f(lastEnd, -1f)
                                                row.d.f(nextEnd, ratio)
                                                row.d.f(nextBegin, -ratio)
                                            }
                                        } else {
                                            // Equal weights, or a zero total, give coefficients of
                                            // magnitude 1 on both widgets.
                                            row.d.f(lastBegin, 1f)
                                            row.d.f(lastEnd, -1f)
                                            row.d.f(nextEnd, 1f)
                                            row.d.f(nextBegin, -1f)
                                        }
                                        widgetFinder.c(row)
                                    }
                                    lastWeight = weight
                                    lastMatch = match
                                }
                            }
                        }
                    }

                    // A chain with one visible widget, or any packed chain, gets one relation from
                    // the first visible begin to the last visible end with the head's bias (d0 for
                    // orientation 0, e0 otherwise) at strength 7. Nothing is added unless both the
                    // first widget's begin and the last widget's end have targets.
                    if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {
                        val begin = first.P[offset]
                        val endIndex = offset + 1
                        var end = last.P[endIndex]
                        val beginTarget = begin.f?.i
                        val endTarget = end.f?.i
                        val firstBegin = firstVisible.P[offset]
                        if (lastVisible != null) {
                            end = lastVisible.P[endIndex]
                        }
                        if (beginTarget != null && endTarget != null) {
                            val bias = if (orientation == 0) head.d0 else head.e0
                            val beginMargin = firstBegin.d()
                            val endMargin = end.d()
                            widgetFinder.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7)
                        }
                    } else if (isChainSpread && firstVisible != null) {
                        // Strength 8 applies only when every walked widget was matched: three
                        // matched widgets give i = j = 3, while any widget whose g0 is 8 leaves i
                        // above j and the strength at 5.
                        val matchCount = chain.j
                        val applyFixedEquality = matchCount > 0 && chain.i == matchCount
                        var current: f2.h_2? = firstVisible
                        var previousVisible: f2.h_2 = firstVisible

                        while (current != null) {
                            // Widgets whose g0 is 8 are skipped when finding the next one, so each
                            // visible widget is placed between its visible neighbours.
                            var next: f2.h_2? = current.m0[orientation]
                            while (next != null && next.g0 == 8) {
                                next = next.m0[orientation]
                            }

                            if (next != null || current === lastVisible) {
                                val anchors = current.P
                                val begin = anchors[offset]
                                val beginVar = begin.i
                                var beginTarget: d2.h_2? = begin.f?.i
                                // The begin target is the previous visible widget's end; for the
                                // first visible widget it is the target of the chain's first
                                // widget's begin.
                                if (previousVisible !== current) {
                                    beginTarget = previousVisible.P[offset + 1].i
                                } else if (current === firstVisible) {
                                    beginTarget = first.P[offset].f?.i
                                }

                                val beginMargin = begin.d()
                                val endIndex = offset + 1
                                var endMargin = anchors[endIndex].d()
                                val endTargetAnchor: f2.e_2?
                                val endTarget: d2.h_2?
                                if (next != null) {
                                    endTargetAnchor = next.P[offset]
                                    endTarget = endTargetAnchor.i
                                } else {
                                    // With no visible widget after it, the end target is whatever
                                    // the chain's last widget's end anchor targets.
                                    endTargetAnchor = last.P[endIndex].f
                                    endTarget = endTargetAnchor?.i
                                }
                                val endVar = anchors[endIndex].i
                                if (endTargetAnchor != null) {
                                    endMargin += endTargetAnchor.d()
                                }
                                var margin = previousVisible.P[endIndex].d() + beginMargin

                                // A relation is added only when all four variables exist; the
                                // first and last visible widgets then use only their own margins,
                                // while inner widgets add the neighbour's margin.
                                if (beginVar != null && beginTarget != null && endTarget != null && endVar != null) {
                                    if (current === firstVisible) {
                                        margin = firstVisible.P[offset].d()
                                    }
                                    if (current === lastVisible) {
                                        endMargin = lastVisible.P[endIndex].d()
                                    }
                                    widgetFinder.b(
                                        beginVar, beginTarget, margin, 0.5f, endTarget, endVar, endMargin,
                                        if (applyFixedEquality) 8 else 5
                                    )
                                }
                            }

                            if (current.g0 != 8) {
                                previousVisible = current
                            }
                            current = next
                        }
                    } else if (isChainSpreadInside && firstVisible != null) {
                        val matchCount = chain.j
                        val applyFixedEquality = matchCount > 0 && chain.i == matchCount
                        var current: f2.h_2? = firstVisible
                        var previousVisible: f2.h_2 = firstVisible

                        while (current != null) {
                            var next: f2.h_2? = current.m0[orientation]
                            while (next != null && next.g0 == 8) {
                                next = next.m0[orientation]
                            }

                            // Only interior visible widgets are placed here. When next is the last
                            // visible widget it is dropped, so the end target becomes
                            // lastVisible's begin, and the loop ends after this step.
                            if (current !== firstVisible && current !== lastVisible && next != null) {
                                if (next === lastVisible) {
                                    next = null
                                }
                                val anchors = current.P
                                val begin = anchors[offset]
                                val beginVar = begin.i
                                val endIndex = offset + 1
                                val beginTarget = previousVisible.P[endIndex].i
                                val beginMargin = begin.d()
                                val anchorEndMargin = anchors[endIndex].d()
                                val endTargetAnchor: f2.e_2?
                                val endTarget: d2.h_2?
                                val endVar: d2.h_2?
                                if (next != null) {
                                    endTargetAnchor = next.P[offset]
                                    endTarget = endTargetAnchor.i
                                    endVar = endTargetAnchor.f?.i
                                } else {
                                    endTargetAnchor = lastVisible.P[offset]
                                    endTarget = endTargetAnchor?.i
                                    endVar = anchors[endIndex].i
                                }
                                val endMargin =
                                    if (endTargetAnchor != null) endTargetAnchor.d() + anchorEndMargin else anchorEndMargin
                                val margin = previousVisible.P[endIndex].d() + beginMargin
                                // Interior widgets use 8 when every walked widget was matched and
                                // 4 otherwise.
                                val strength = if (applyFixedEquality) 8 else 4

                                if (beginVar != null && beginTarget != null && endTarget != null && endVar != null) {
                                    widgetFinder.b(beginVar, beginTarget, margin, 0.5f, endTarget, endVar, endMargin, strength)
                                }
                            }

                            if (current.g0 != 8) {
                                previousVisible = current
                            }
                            current = next
                        }

                        // The outer visible widgets are pinned to the chain's outer targets at
                        // strength 5; a lone visible widget is instead centered at 0.5 between
                        // them.
                        val begin = firstVisible.P[offset]
                        val beginTarget = first.P[offset].f
                        val endIndex = offset + 1
                        val end = lastVisible.P[endIndex]
                        val endTarget = last.P[endIndex].f
                        if (beginTarget != null) {
                            if (firstVisible !== lastVisible) {
                                widgetFinder.e(begin.i, beginTarget.i, begin.d(), 5)
                            } else if (endTarget != null) {
                                widgetFinder.b(begin.i, beginTarget.i, begin.d(), 0.5f, end.i, endTarget.i, end.d(), 5)
                            }
                        }
                        if (endTarget != null && firstVisible !== lastVisible) {
                            widgetFinder.e(end.i, endTarget.i, -end.d(), 5)
                        }
                    }

                    // Spread and spread-inside chains with more than one visible widget also get a
                    // 0.5-bias relation from the first visible begin to the chain's end target, at
                    // strength 5.
                    if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                        val anchors = firstVisible.P
                        val begin = anchors[offset]
                        val lastWidget = lastVisible ?: firstVisible
                        val endIndex = offset + 1
                        var end = lastWidget.P[endIndex]
                        val beginTarget = begin.f?.i
                        val endTarget = end.f?.i
                        var centerTarget: d2.h_2? = null
                        if (last !== lastWidget) {
                            val lastTarget = last.P[endIndex].f
                            if (lastTarget != null) {
                                centerTarget = lastTarget.i
                            }
                        } else {
                            centerTarget = endTarget
                        }
                        if (firstVisible === lastWidget) {
                            end = anchors[endIndex]
                        }
                        if (beginTarget != null && centerTarget != null) {
                            val beginMargin = begin.d()
                            val endMargin = lastWidget.P[endIndex].d()
                            widgetFinder.b(begin.i, beginTarget, beginMargin, 0.5f, centerTarget, end.i, endMargin, 5)
                        }
                    }
                }
            }
        }

        /**
         * Valid indices run from 0 until size: for size 3, index 3 throws, as does every index
         * when size is 0.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Allows index == size, the position after the last element: for size 3, index 3 passes
         * and 4 throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order, so (5, 2, 3) passes the bounds and fails with
         * IllegalArgumentException, while (-1, 2, 3) fails with IndexOutOfBoundsException.
         * fromIndex == toIndex is accepted as an empty range, and a fromIndex above size with
         * toIndex within bounds is caught by the order check.
         */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * On API level 31 and above the pull goes through s.o_2.a.c with a displacement of 0f and
         * returns; older platforms call EdgeEffect.onPull with the same delta and displacement.
         */
        @JvmStatic
        fun animatePull(effect: EdgeEffect, delta: Float) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                s.o_2.a.c(effect, delta, 0f)
                return
            }
            effect.onPull(delta, 0f)
        }

        @JvmStatic
        fun clampScrollOffset(
            initialOffset: Long,
            verticalScroll: Boolean,
            scrollerState: Int,
            scrollSize: Float
        ): Long {
            // The upper bound is z1.a_2.h(initialOffset) only when the scroll is vertical or
            // scrollerState is 2, and z1.a_2.d(initialOffset) holds; otherwise it is
            // Int.MAX_VALUE, leaving the offset bounded only from below.
            val largestOffset = if ((verticalScroll || scrollerState == 2) && z1.a_2.d(
                    initialOffset
                )
            ) z1.a_2.h(initialOffset) else Int.MAX_VALUE
            // When the lower bound already equals the upper bound, that value is used as is.
            // Otherwise scrollSize.roundToInt() is coerced between the two bounds.
            val offset = if (z1.a_2.j(initialOffset) != largestOffset) i3_2.K(
                scrollSize.roundToInt(),
                z1.a_2.j(initialOffset),
                largestOffset
            ) else largestOffset

            // The resulting offset goes to d2_2.d together with z1.a_2.g(initialOffset) and the
            // fixed argument 5.
            return d2_2.d(offset, z1.a_2.g(initialOffset), 5)
        }

        // Packs pairs of flag bits: keeps the masked bits and merges each low/high bit pair.
        @JvmStatic
        fun normalizeFlags(flags: Int): Int {
            // The three masks split the bits into interleaved groups: low, high and kept as is.
            // Tracing the lowest bits: flags 4 has only the high bit, so lowBits 0 and highBits 4
            // give 4 shr 1 = 2; flags 6 keeps both, because low bit 2 shifted up matches highBits
            // 4; flags 2 stays 2. A lone high bit moves down to its low position, and a high bit
            // survives only with its low bit.
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }

        /**
         * g6.b_2.a is tried first and g6.f_2.a only when it returns null, each on its own k7.e_2
         * over the same bytes; when both return null, h7.a_2 is thrown. The e6.a_2 is built from
         * details.b(), a() and c() in that order.
         */
        @JvmStatic
        suspend fun parseRestXmlError(input: ByteArray): e6.a_2 {
            val details: g6.d_2 = g6.b_2.a(k7.e_2(input, true))
                ?: g6.f_2.a(k7.e_2(input, true))
                ?: throw h7.a_2("Unable to deserialize RestXml error.")

            return e6.a_2(
                details.b(),
                details.a(),
                details.c()
            )
        }

        @JvmStatic
        fun parseProxyHostPort(nonProxyHostRule: String): p6.r_2 {
            // limit = 2 splits on the first ':' only: "host" gives a null port, "host:8080" gives
            // 8080, and "host:" or "host:80:90" make parseInt throw NumberFormatException.
            val splitResult = nonProxyHostRule.split(':', limit = 2)

            return when (splitResult.size) {
                1 -> p6.r_2(
                    splitResult[0],
                    null
                )

                2 -> p6.r_2(
                    splitResult[0],
                    Integer.parseInt(splitResult[1])
                )

                else -> error("invalid no proxy host: $nonProxyHostRule")
            }
        }

        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            // On API level 31 and above the effect comes from s.o_2.a.a with null as second
            // argument; on older platforms a w0_2 is built from the context.
            return if (Build.VERSION.SDK_INT >= 31) {
                s.o_2.a.a(context, null)
            } else {
                w0_2(context)
            }
        }

        @JvmStatic
        fun resolveOffset(change: d1.p_2, includeTypeWeightType: Boolean): Long {
            // The offset starts as s0.c_2.e of change.c and change.g; when includeTypeWeightType
            // is false and change.b() is true it becomes s0.c_2.b, and a true flag keeps the
            // computed value.
            var offset = s0.c_2.e(change.c, change.g)
            if (!includeTypeWeightType && change.b()) {
                offset = s0.c_2.b
            }

            return offset
        }

        /**
         * The lowercase key is tried before the uppercase one, so clientConfig.a "https" checks
         * https_proxy, then HTTPS_PROXY, and the first key with a value wins. A value that fails
         * to parse throws z5.a_2 naming the key and value instead of moving on to the next key;
         * null means neither variable is set.
         */
        @JvmStatic
        fun resolveProxyFromEnv(
            environment: t7.z_2,
            clientConfig: c7.n_2
        ): p6.t_2? = listOf(
            "${clientConfig.a.lowercase()}_proxy",
            "${clientConfig.a.uppercase()}_PROXY"
        ).firstNotNullOfOrNull { key ->
            (environment as t7.j0_2).a(key)?.let { value ->
                val url = try {
                    t3_2.g(s.s_2(value, 20, c7.w_2.c))
                } catch (ex: Exception) {
                    throw z5.a_2("Could not parse $key=\"$value\" into a valid proxy URL", ex)
                }
                p6.t_2(url)
            }
        }

        @JvmStatic
        fun resolveProxyFromSystemProperties(environment: t7.z_2, clientConfig: c7.n_2): p6.t_2? {
            // Property names come from clientConfig.a, e.g. "https.proxyHost" and
            // "https.proxyPort" for "https"; they are read as JVM system properties, not
            // environment variables.
            val hostProp = "${clientConfig.a}.proxyHost"
            val portProp = "${clientConfig.a}.proxyPort"
            val host = System.getProperty(hostProp)
            val port = System.getProperty(portProp)

            // Without a host the result is null and any port property is ignored. A missing port
            // falls back to clientConfig.b, while a non-numeric port makes toInt throw
            // NumberFormatException, which is caught here with any failure of c7.q_2 or e7.g_2.n.
            return host?.let { hostValue ->
                val url = try {
                    c7.q_2(
                        c7.n_2.d,
                        e7.g_2.n(hostValue),
                        port?.toInt() ?: clientConfig.b
                    )
                } catch (ex: Exception) {
                    // The message always names the host property and adds the port property only
                    // when it was set, so it lists exactly the values that were tried.
                    val attemptedValues = buildString {
                        append("$hostProp=\"$hostValue\"")
                        if (port != null) append(", $portProp=\"$port\"")
                    }
                    throw z5.a_2("Could not parse $attemptedValues into a valid proxy URL", ex)
                }
                p6.t_2(url)
            }
        }
    }
}
