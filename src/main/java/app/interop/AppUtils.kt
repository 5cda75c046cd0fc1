/*
 * Static helpers, held in the companion of an abstract class, that walk and rebuild
 * java.lang.reflect types, parse IP address text, turn service error responses into typed
 * exceptions, measure spanned text, emit vector trees in Compose and check arguments. The type
 * helpers work as a chain: supertypeOf asks genericSupertype how a class declares an ancestor,
 * then resolveType substitutes type variables from the context type, passing one visited set
 * through its recursion. Both error methods share one flow: read the body once, rebuild the call
 * around those bytes, parse the code, pick a deserializer and throw. toIpv6Address leans on
 * isHexGroup and toIpv4Address for its group checks.
 */
package app.interop

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.EdgeEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.VectorProperty
import androidx.compose.ui.platform.p0_2
import androidx.emoji2.text.t_2
import apiclient.ApiClient
import apiclient.ClientConfig
import calls.HttpCall
import com.google.android.gms.common.api.Api.ApiOptions
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.internal.measurement.n3_2
import common.EmptyState
import common.StateBox
import common.VectorComposables
import content.BodyReader
import core.Marker
import identity.ServiceErrorDeserializer
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import jsonerror.JsonErrorParser
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import model.PolicyDescriptorType
import net.Ipv4Address
import net.Ipv6Address
import oidc.OidcErrorDeserializer
import oidcerror.OidcServiceException
import operation.ExecutionContext
import pm.PackageManagerWrappers
import provider.ContextProvider
import provider.ContextProviderElement
import reflect.GenericArrayTypeImpl
import reflect.ParameterizedTypeImpl
import reflect.WildcardTypeImpl
import routing.RouteOptions
import routing.RouteOptionsBuilder
import serialization.FieldDescriptor
import serialization.FieldKind
import serialization.FieldTrait
import serialization.ObjectDescriptor
import serialization.Serializer
import support.HttpBody
import support.ResponseSupport
import support.UserPoolErrorDeserializer
import text.Api29TextBounds
import userpool.UserPoolServiceException
import vector.VectorGroupNode
import vector.VectorNodeConfig
import vector.VectorPathNode
import viewinterop.InteropViewHolder
import viewinterop.ViewHolderDefaults
import widget.EdgeEffectApi21
import widget.EdgeEffectApi31
import xml.XmlName

/**
 * Subclasses supply create, matches and buildClient; handle does nothing unless overridden, so
 * callers may invoke it on any subclass.
 */
abstract class AppUtils {

    abstract fun create(): Any?

    open fun handle(value: Any?) {
    }

    abstract fun matches(value: Any?): Boolean

    /**
     * Subclasses build an ApiClient from these arguments, including the connection and failure
     * listeners.
     */
    abstract fun buildClient(
        context: Context,
        looper: Looper,
        config: ClientConfig,
        options: ApiOptions,
        connectionListener: ConnectionCallbacks,
        failureListener: OnConnectionFailedListener
    ): ApiClient

    companion object {
        @JvmField
        val viewHolderDefaults = ViewHolderDefaults()

        /**
         * Each marker is a separate instance built with the same argument, so only reference
         * identity is sure to tell one marker from another.
         */
        @JvmField
        val firstMarker = Marker("")

        @JvmField
        val secondMarker = Marker("")

        @JvmField
        val thirdMarker = Marker("")

        @JvmField
        val fourthMarker = Marker("")

        @JvmField
        val fifthMarker = Marker("")

        @JvmField
        val sixthMarker = Marker("")

        @JvmField
        val seventhMarker = Marker("")

        @JvmField
        val completingAlready = t_2("COMPLETING_ALREADY", 12, 0)

        @JvmField
        val completingWaitingChildren = t_2("COMPLETING_WAITING_CHILDREN", 12, 0)

        @JvmField
        val completingRetry = t_2("COMPLETING_RETRY", 12, 0)

        @JvmField
        val tooLateToCancel = t_2("TOO_LATE_TO_CANCEL", 12, 0)

        @JvmField
        val sealed = t_2("SEALED", 12, 0)

        @JvmField
        val inactiveEmpty = EmptyState(false)

        @JvmField
        val activeEmpty = EmptyState(true)

        /**
         * Shared zero-length array; resolveType passes it as the lower bounds of a rebuilt
         * upper-bounded wildcard.
         */
        @JvmField
        val noTypes: Array<Type> = arrayOf()

        @JvmField
        val eighthMarker = Marker("")

        @JvmField
        val ninthMarker = Marker("")

        @JvmField
        val tenthMarker = Marker("")

        @JvmField
        val eleventhMarker = Marker("")

        @JvmField
        val twelfthMarker = Marker("")

        @JvmField
        val thirteenthMarker = Marker("")

        @JvmField
        val fourteenthMarker = Marker("")

        /**
         * Writes input as one struct whose only field is arn, via the serializer's beginStruct and
         * endStruct pair.
         */
        @JvmStatic
        fun serializePolicyDescriptor(serializer: Serializer, input: PolicyDescriptorType) {
            // The same descriptor object, with index 0, is registered with the object descriptor
            // below and then used to write arn, so the struct writer can match the field to its
            // declaration.
            val fieldDescriptor = FieldDescriptor(FieldKind.Scalar, setOf<FieldTrait>(XmlName("")), 0)
            val builder = n3_2(10, null)
            val typeName = XmlName("PolicyDescriptorType")
            (builder.c as MutableSet<FieldTrait>).add(typeName)
            builder.f(fieldDescriptor)
            val struct = serializer.beginStruct(ObjectDescriptor(builder))
            // arn is written only when non-null; a null arn yields a struct with no fields.
            input.arn?.let { struct.field(fieldDescriptor, it) }
            // Must follow beginStruct on the same struct; it runs even when no field was written.
            struct.endStruct()
        }

        @Composable
        @JvmStatic
        fun resourceString(id: Int): String {
            // Consumed only so that this call tracks that composition local.
            p0_2.a.current
            // getString throws Resources.NotFoundException for an id that does not exist.
            val resources = p0_2.b.current.resources
            return resources.getString(id)
        }

        @JvmStatic
        fun describeType(type: Type): String {
            // A Class prints its binary name, e.g. "java.lang.String" rather than toString's
            // "class java.lang.String"; other Type kinds use their own toString.
            return if (type is Class<*>) type.name else type.toString()
        }

        @JvmStatic
        fun unboxState(state: Any?): Any? {
            // A StateBox whose state is null yields the box itself, because the elvis falls back
            // to the original argument.
            return (state as? StateBox)?.state ?: state
        }

        @Composable
        @JvmStatic
        fun drawVectorGroup(group: VectorGroupNode, configs: Map<String, VectorNodeConfig> = emptyMap()) {
            for (node in group.children) {
                if (node is VectorPathNode) {
                    // A node with no entry gets a fresh anonymous config with no members of its
                    // own, relying on the interface's default getOrDefault.
                    val config = configs[node.name] ?: object : VectorNodeConfig {}
                    // Only the properties passed through getOrDefault can be overridden; fill
                    // type, stroke cap, join and miter always come from the node.
                    VectorComposables.drawPath(
                        config.getOrDefault(VectorProperty.PathData, node.pathData), node.fillType, node.name,
                        config.getOrDefault(VectorProperty.Fill, node.fill),
                        config.getOrDefault(VectorProperty.FillAlpha, node.fillAlpha),
                        config.getOrDefault(VectorProperty.Stroke, node.stroke),
                        config.getOrDefault(VectorProperty.StrokeAlpha, node.strokeAlpha),
                        config.getOrDefault(VectorProperty.StrokeLineWidth, node.strokeWidth),
                        node.strokeCap, node.strokeJoin, node.strokeMiter,
                        config.getOrDefault(VectorProperty.TrimPathStart, node.trimStart),
                        config.getOrDefault(VectorProperty.TrimPathEnd, node.trimEnd),
                        config.getOrDefault(VectorProperty.TrimPathOffset, node.trimOffset)
                    )
                } else if (node is VectorGroupNode) {
                    // Same fallback as for paths; here the PathData key overrides the group's clip
                    // path.
                    val config = configs[node.name] ?: object : VectorNodeConfig {}
                    VectorComposables.drawGroup(
                        node.name,
                        config.getOrDefault(VectorProperty.Rotation, node.rotation),
                        config.getOrDefault(VectorProperty.PivotX, node.pivotX),
                        config.getOrDefault(VectorProperty.PivotY, node.pivotY),
                        config.getOrDefault(VectorProperty.ScaleX, node.scaleX),
                        config.getOrDefault(VectorProperty.ScaleY, node.scaleY),
                        config.getOrDefault(VectorProperty.TranslateX, node.translationX),
                        config.getOrDefault(VectorProperty.TranslateY, node.translationY),
                        config.getOrDefault(VectorProperty.PathData, node.clipPathData)
                    ) {
                        // Children are emitted inside the group's content lambda with the same
                        // configs map, so name lookups keep working at any nesting depth.
                        drawVectorGroup(node, configs)
                    }
                }
            }
        }

        @JvmStatic
        fun layoutAtNodePosition(holder: InteropViewHolder, layoutNode: androidx.compose.ui.node.a_2) {
            val position = androidx.compose.ui.layout.a_2.o(layoutNode.g0.b)
            // roundToInt rounds to the nearest integer, e.g. 10.5 gives 11 and 10.4 gives 10. The
            // right and bottom edges add the holder's measured size, so the holder must already be
            // measured.
            val x = position.x.roundToInt()
            val y = position.y.roundToInt()
            holder.layout(x, y, holder.measuredWidth + x, holder.measuredHeight + y)
        }

        @JvmStatic
        suspend fun throwOidcError(context: ExecutionContext, call: HttpCall): Nothing {
            // The body is consumed here, once; everything after works from these bytes.
            val payload = BodyReader.readAll(call.response.body)
            val wrappedResponse = ResponseSupport.withPayload(call.response, payload)
            // Deserializers receive this rebuilt call, whose response is built around the bytes
            // already read, not the original call.
            val wrappedCall = HttpCall.withResponse(call, wrappedResponse)
            val errorDetails = try {
                JsonErrorParser.parse(call.response.headers, payload)
            } catch (e: Exception) {
                // When the error itself cannot be parsed, the parser's exception becomes the
                // cause, and metadata is attached with no error details before throwing.
                val parseFailure = OidcServiceException(e)
                ResponseSupport.setErrorMetadata(parseFailure, wrappedCall.response, null)
                throw parseFailure
            }
            // Each known code picks its own deserializer; the cast throws ClassCastException if a
            // deserializer returns some other type. Any unknown code becomes a plain
            // OidcServiceException carrying the parsed message.
            val exception = when (errorDetails.code) {
                "AuthorizationPendingException" ->
                    OidcErrorDeserializer(7).deserialize(context, wrappedCall) as OidcServiceException
                "InvalidClientException" ->
                    OidcErrorDeserializer(11).deserialize(context, wrappedCall) as OidcServiceException
                "ExpiredTokenException" ->
                    OidcErrorDeserializer(9).deserialize(context, wrappedCall) as OidcServiceException
                "SlowDownException" ->
                    OidcErrorDeserializer(15).deserialize(context, wrappedCall) as OidcServiceException
                "AccessDeniedException" ->
                    OidcErrorDeserializer(6).deserialize(context, wrappedCall) as OidcServiceException
                "UnauthorizedClientException" ->
                    OidcErrorDeserializer(16).deserialize(context, wrappedCall) as OidcServiceException
                "InternalServerException" ->
                    OidcErrorDeserializer(10).deserialize(context, wrappedCall) as OidcServiceException
                "InvalidScopeException" ->
                    OidcErrorDeserializer(14).deserialize(context, wrappedCall) as OidcServiceException
                "InvalidRequestException" ->
                    OidcErrorDeserializer(13).deserialize(context, wrappedCall) as OidcServiceException
                "InvalidGrantException" ->
                    OidcErrorDeserializer(12).deserialize(context, wrappedCall) as OidcServiceException
                "UnsupportedGrantTypeException" ->
                    OidcErrorDeserializer(17).deserialize(context, wrappedCall) as OidcServiceException
                else -> OidcServiceException(errorDetails.message)
            }
            // Metadata from the rebuilt response and the parsed details is attached to whichever
            // exception was chosen, on both the known and unknown paths.
            ResponseSupport.setErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        @JvmStatic
        suspend fun throwUserPoolError(context: ExecutionContext, call: HttpCall): Nothing {
            val payload = BodyReader.readAll(call.response.body)
            val wrappedResponse = ResponseSupport.withPayload(call.response, payload)
            val wrappedCall = HttpCall.withResponse(call, wrappedResponse)
            val errorDetails = try {
                JsonErrorParser.parse(call.response.headers, payload)
            } catch (e: Exception) {
                val parseFailure = UserPoolServiceException(e)
                ResponseSupport.setErrorMetadata(parseFailure, wrappedCall.response, null)
                throw parseFailure
            }
            // Codes not listed fall to a plain UserPoolServiceException built from the parsed
            // message.
            val exception = when (errorDetails.code) {
                "NotAuthorizedException" ->
                    UserPoolErrorDeserializer(8).deserialize(context, wrappedCall) as UserPoolServiceException
                "ForbiddenException" ->
                    ServiceErrorDeserializer(21).deserialize(context, wrappedCall) as UserPoolServiceException
                "UserNotFoundException" ->
                    UserPoolErrorDeserializer(27).deserialize(context, wrappedCall) as UserPoolServiceException
                "UserNotConfirmedException" ->
                    UserPoolErrorDeserializer(26).deserialize(context, wrappedCall) as UserPoolServiceException
                "InternalErrorException" ->
                    ServiceErrorDeserializer(27).deserialize(context, wrappedCall) as UserPoolServiceException
                "TooManyRequestsException" ->
                    UserPoolErrorDeserializer(18).deserialize(context, wrappedCall) as UserPoolServiceException
                "InvalidParameterException" ->
                    UserPoolErrorDeserializer(0).deserialize(context, wrappedCall) as UserPoolServiceException
                "ResourceNotFoundException" ->
                    UserPoolErrorDeserializer(11).deserialize(context, wrappedCall) as UserPoolServiceException
                "PasswordResetRequiredException" ->
                    UserPoolErrorDeserializer(9).deserialize(context, wrappedCall) as UserPoolServiceException
                "InvalidUserPoolConfigurationException" ->
                    UserPoolErrorDeserializer(4).deserialize(context, wrappedCall) as UserPoolServiceException
                else -> UserPoolServiceException(errorDetails.message)
            }
            ResponseSupport.setErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        @JvmStatic
        fun canonicalType(type: Type): Type {
            if (type is Class<*>) {
                return if (type.isArray) GenericArrayTypeImpl(canonicalType(type.componentType)) else type
            }
            if (type is ParameterizedType) {
                return ParameterizedTypeImpl(type.ownerType, type.rawType, type.actualTypeArguments)
            }
            if (type is GenericArrayType) {
                return GenericArrayTypeImpl(type.genericComponentType)
            }
            if (type is WildcardType) {
                return WildcardTypeImpl(type.upperBounds, type.lowerBounds)
            }
            return type
        }

        @JvmStatic
        fun requireArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNullValue(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun requireNotPrimitive(type: Type) {
            HttpBody.checkArgument(type !is Class<*> || !type.isPrimitive)
        }

        @JvmStatic
        fun typesEqual(type: Type?, other: Type?): Boolean {
            if (type === other) {
                return true
            }
            if (type is Class<*>) {
                return type == other
            }
            if (type is ParameterizedType) {
                if (other !is ParameterizedType) {
                    return false
                }
                val ownerType = type.ownerType
                val otherOwnerType = other.ownerType
                // Two null owners count as the same; a null owner against a non-null one does not.
                val sameOwner = ownerType === otherOwnerType || (ownerType != null && ownerType == otherOwnerType)
                return sameOwner &&
                    type.rawType == other.rawType &&
                    Arrays.equals(type.actualTypeArguments, other.actualTypeArguments)
            }
            if (type is GenericArrayType) {
                if (other !is GenericArrayType) {
                    return false
                }
                return typesEqual(type.genericComponentType, other.genericComponentType)
            }
            if (type is WildcardType) {
                if (other !is WildcardType) {
                    return false
                }
                return Arrays.equals(type.upperBounds, other.upperBounds) &&
                    Arrays.equals(type.lowerBounds, other.lowerBounds)
            }
            if (type is TypeVariable<*>) {
                if (other !is TypeVariable<*>) {
                    return false
                }
                return type.genericDeclaration === other.genericDeclaration && type.name == other.name
            }
            return false
        }

        @JvmStatic
        fun textBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            if (text is Spanned) {
                // Measure span by span only when a metric affecting span starts inside the range.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val spanBounds = Rect()
                    val spanPaint = TextPaint()
                    var current = start
                    while (current < end) {
                        val next = text.nextSpanTransition(current, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(current, next, MetricAffectingSpan::class.java)
                        // Reset from the base paint for every run, so one run's span changes do
                        // not carry into the next.
                        spanPaint.set(paint)
                        for (span in spans) {
                            // Zero-length spans are skipped and do not alter the measuring paint.
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(spanPaint)
                            }
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            Api29TextBounds.measure(spanPaint, text, current, next, spanBounds)
                        } else {
                            // Below API 29 the text is converted to a String; span effects are
                            // already applied to spanPaint above.
                            spanPaint.getTextBounds(text.toString(), current, next, spanBounds)
                        }
                        bounds.right = spanBounds.width() + bounds.right
                        bounds.top = Math.min(bounds.top, spanBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, spanBounds.bottom)
                        current = next
                    }
                    return bounds
                }
            }
            // Used for plain text and for spanned text with no metric-affecting span transition in
            // the range.
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                Api29TextBounds.measure(paint, text, start, end, bounds)
            } else {
                paint.getTextBounds(text.toString(), start, end, bounds)
            }
            return bounds
        }

        @JvmStatic
        fun edgeDistance(effect: EdgeEffect): Float {
            // Below API 31 the distance is always reported as 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun genericSupertype(context: Type, rawType: Class<*>, supertype: Class<*>): Type {
            if (supertype === rawType) {
                // The exact class needs no walk, so the context is returned as given, parameters
                // included.
                return context
            }
            var raw: Class<*> = rawType
            if (supertype.isInterface) {
                val interfaces = raw.interfaces
                val length = interfaces.size
                for (i in 0 until length) {
                    val candidate = interfaces[i]
                    if (candidate === supertype) {
                        return raw.genericInterfaces[i]
                    }
                    // An indirect interface recurses into that interface's own declared
                    // supertypes.
                    if (supertype.isAssignableFrom(candidate)) {
                        return genericSupertype(raw.genericInterfaces[i], interfaces[i], supertype)
                    }
                }
            }
            // An interface has no superclass chain to walk.
            if (!raw.isInterface) {
                // The walk stops at Object.
                while (raw !== Any::class.java) {
                    val superclass = raw.superclass
                    if (superclass === supertype) {
                        return raw.genericSuperclass
                    }
                    if (supertype.isAssignableFrom(superclass)) {
                        return genericSupertype(raw.genericSuperclass, superclass, supertype)
                    }
                    raw = superclass
                }
            }
            return supertype
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun signatureSha1(context: Context, packageName: String): ByteArray? {
            val info = PackageManagerWrappers.of(context).getPackageInfo(64, packageName)
            val signatures = info.signatures
            if (signatures != null && signatures.size == 1) {
                var digest: MessageDigest? = null
                var attempt = 0
                // Tries twice to obtain the digest before giving up.
                while (attempt < 2) {
                    try {
                        digest = MessageDigest.getInstance("SHA1")
                        if (digest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        // Falls through to the next attempt.
                    }
                    attempt++
                }
                if (digest == null) {
                    return null
                }
                // SHA-1 yields a 20-byte digest of the first and only signature's bytes.
                return digest.digest(signatures[0].toByteArray())
            }
            return null
        }

        @JvmStatic
        fun rawClass(type: Type?): Class<*> {
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                val rawType = type.rawType
                HttpBody.checkArgument(rawType is Class<*>)
                return rawType as Class<*>
            }
            if (type is GenericArrayType) {
                // A zero-length array is created only to obtain the array class for the resolved
                // component.
                return java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
            }
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type !is WildcardType) {
                val className = if (type == null) "null" else type.javaClass.name
                throw IllegalArgumentException(
                    "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className"
                )
            }
            // A wildcard uses its first upper bound, which is Object for an unbounded or
            // lower-bounded wildcard.
            return rawClass(type.upperBounds[0])
        }

        @JvmStatic
        fun supertypeOf(context: Type, contextRawType: Class<*>, supertype: Class<*>): Type? {
            var resolvedContext = context
            if (resolvedContext is WildcardType) {
                // A wildcard context is replaced by its first upper bound before the walk.
                resolvedContext = resolvedContext.upperBounds[0]
            }
            // Precondition: supertype must be assignable from contextRawType.
            HttpBody.checkArgument(supertype.isAssignableFrom(contextRawType))
            return resolveType(
                resolvedContext,
                contextRawType,
                genericSupertype(resolvedContext, contextRawType, supertype),
                HashSet()
            )
        }

        @JvmStatic
        fun CoroutineContext.contextProvider(): ContextProvider {
            val element = this[ContextProviderElement.Key]
            if (element != null) {
                val provider = element.provider
                if (provider != null) {
                    return provider
                }
            }
            return ContextProvider.Default
        }

        @JvmStatic
        fun isHexGroup(value: String): Boolean {
            if (value.length in 1..4) {
                for (c in value) {
                    if (!(c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F')) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun routeOptions(configure: RouteOptionsBuilder.() -> Unit): RouteOptions {
            val builder = RouteOptionsBuilder()
            builder.configure()
            val singleTop = builder.singleTop
            val transitions = builder.transitions
            val restoreState = builder.restoreState
            val popUpToId = builder.popUpToId
            val popUpToInclusive = builder.popUpToInclusive
            return RouteOptions(
                singleTop, restoreState, popUpToId, false, popUpToInclusive,
                transitions.enter, transitions.exit, transitions.popEnter, transitions.popExit
            )
        }

        @JvmStatic
        fun pullEdge(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun String.toIpv4Address(): Ipv4Address? {
            val parts = split('.')
            if (parts.size == 4) {
                // A part that is not a number maps to -1 and so fails the range check.
                if (parts.all { (it.toIntOrNull() ?: -1) in 0..255 }) {
                    // Values above 127 are stored as signed bytes, e.g. 200 becomes -56.
                    return Ipv4Address(parts.map { it.toUByte().toByte() }.toByteArray())
                }
            }
            return null
        }

        @JvmStatic
        fun String.toIpv6Address(): Ipv6Address? {
            val parts = split('%')
            // More than one '%' is rejected.
            if (parts.size > 2) {
                return null
            }
            if (parts.size == 2) {
                val scope = parts[1]
                // An empty scope, as in "fe80::1%", is rejected.
                if (!(scope.isNotEmpty() && !scope.contains('%'))) {
                    return null
                }
            }
            val scopeId = if (parts.size == 2) parts[1] else null
            // Two or more "::" give more than two halves and are rejected.
            val halves = parts[0].split("::")
            val groups: List<String>?
            if (halves.size <= 2) {
                if (halves.size == 1) {
                    // Without "::" the groups are split as written, e.g. "1:2:3:4:5:6:7:8" gives
                    // eight groups.
                    groups = halves[0].split(":")
                } else {
                    var tail: List<String> = emptyList()
                    // A leading "::" leaves the head empty; a trailing one leaves the tail empty.
                    val head = if (halves[0] == "") tail else halves[0].split(':')
                    if (halves[1] != "") {
                        tail = halves[1].split(':')
                    }
                    // "::" must stand for at least one group, so text like "1:2:3:4::5:6:7:8",
                    // whose head and tail already hold eight groups, is rejected.
                    if (tail.size + head.size != 8) {
                        // An embedded IPv4 tail takes the place of two groups.
                        val last = tail.lastOrNull()
                        val missing = (if (last != null && last.contains('.')) 7 else 8) - head.size - tail.size
                        groups = buildList {
                            addAll(head)
                            for (i in 0 until missing) {
                                add("0")
                            }
                            addAll(tail)
                        }
                    } else {
                        groups = null
                    }
                }
            } else {
                groups = null
            }
            if (groups == null) {
                return null
            }
            // Fewer than seven groups, as in "1:2:3", cannot form an address.
            if (groups.size < 7) {
                return null
            }
            // The first six groups must be hex in both the plain and the IPv4-mapped form.
            for (i in 0 until 6) {
                if (!isHexGroup(groups[i])) {
                    return null
                }
            }
            if (groups.size == 7) {
                // Only the IPv4-mapped prefix ::ffff may precede an embedded IPv4 address.
                val prefix = groups.subList(0, 6).map { it.toUShort(16) }
                if (prefix != listOf<UShort>(0u, 0u, 0u, 0u, 0u, 0xFFFFu)) {
                    return null
                }
                val ipv4 = groups[6].toIpv4Address() ?: return null
                val bytes = ByteArray(16)
                // Bytes 10 and 11 hold 0xFF, the ffff marker, as signed -1; the IPv4 octets fill
                // the last four bytes.
                bytes[10] = -1
                bytes[11] = -1
                val octets = ipv4.octets
                bytes[12] = octets[0]
                bytes[13] = octets[1]
                bytes[14] = octets[2]
                bytes[15] = octets[3]
                return Ipv6Address(bytes, null)
            }
            // Nine or more groups, possible after an expansion with a negative count, are rejected
            // here.
            if (groups.size != 8) {
                return null
            }
            // The last two groups are checked here, so a dotted tail among eight groups gives
            // null.
            if (isHexGroup(groups[6]) && isHexGroup(groups[7])) {
                val values = groups.map { it.toUShort(16) }
                return Ipv6Address(
                    values[0], values[1], values[2], values[3],
                    values[4], values[5], values[6], values[7], scopeId
                )
            }
            return null
        }

        @JvmStatic
        fun resolveType(
            context: Type,
            contextRawType: Class<*>,
            toResolve: Type?,
            visited: HashSet<TypeVariable<*>>
        ): Type? {
            var resolving = toResolve
            // A substituted argument can itself be a variable, so substitution repeats until a
            // non-variable appears or no progress is made.
            while (resolving is TypeVariable<*>) {
                val variable = resolving
                // A variable already seen is left unresolved to stop recursive bounds.
                if (visited.contains(variable)) {
                    return resolving
                }
                visited.add(variable)
                // Variables declared by a method or constructor have no declaring class and are
                // returned unresolved.
                val declaringClass = variable.genericDeclaration as? Class<*>
                resolving = variable
                if (declaringClass != null) {
                    // If context declares the class only as a raw type, the result is not
                    // parameterized and the variable stays as it is.
                    val declaredBy = genericSupertype(context, contextRawType, declaringClass)
                    if (declaredBy is ParameterizedType) {
                        val typeParameters = declaringClass.typeParameters
                        var position = 0
                        while (position < typeParameters.size && variable != typeParameters[position]) {
                            position++
                        }
                        if (position == typeParameters.size) {
                            // Thrown when the variable is not among its declaring class's type
                            // parameters.
                            throw NoSuchElementException()
                        }
                        resolving = declaredBy.actualTypeArguments[position]
                    }
                }
                // No substitution was found, so the variable is returned as is.
                if (resolving === variable) {
                    return resolving
                }
            }
            // An array class whose component resolves to itself is returned unchanged; otherwise
            // it becomes a generic array.
            if (resolving is Class<*> && resolving.isArray) {
                val componentType = resolving.componentType
                val resolvedComponent = resolveType(context, contextRawType, componentType, visited)
                return if (componentType !== resolvedComponent) GenericArrayTypeImpl(resolvedComponent) else resolving
            }
            if (resolving is GenericArrayType) {
                val componentType = resolving.genericComponentType
                val resolvedComponent = resolveType(context, contextRawType, componentType, visited)
                return if (componentType !== resolvedComponent) GenericArrayTypeImpl(resolvedComponent) else resolving
            }
            if (resolving is ParameterizedType) {
                val ownerType = resolving.ownerType
                val resolvedOwner = resolveType(context, contextRawType, ownerType, visited)
                // A changed owner alone is enough to rebuild the parameterized type.
                var changed = resolvedOwner !== ownerType
                var arguments: Array<Type?> = resolving.actualTypeArguments
                val length = arguments.size
                for (i in 0 until length) {
                    val resolvedArgument = resolveType(context, contextRawType, arguments[i], visited)
                    if (resolvedArgument !== arguments[i]) {
                        // Copy the arguments once before the first replacement.
                        if (!changed) {
                            arguments = arguments.clone()
                            changed = true
                        }
                        arguments[i] = resolvedArgument
                    }
                }
                if (changed) {
                    return ParameterizedTypeImpl(resolvedOwner, resolving.rawType, arguments)
                }
                return resolving
            }
            if (resolving is WildcardType) {
                val lowerBounds = resolving.lowerBounds
                val upperBounds = resolving.upperBounds
                // A lower-bounded wildcard, ? super X, is rebuilt with Object as its upper bound;
                // a resolved bound that is itself a wildcard contributes its lower bounds.
                if (lowerBounds.size == 1) {
                    val lowerBound = resolveType(context, contextRawType, lowerBounds[0], visited)
                    if (lowerBound !== lowerBounds[0]) {
                        val bounds = if (lowerBound is WildcardType) lowerBound.lowerBounds else arrayOf(lowerBound)
                        return WildcardTypeImpl(arrayOf<Type>(Any::class.java), bounds)
                    }
                } else if (upperBounds.size == 1) {
                    val upperBound = resolveType(context, contextRawType, upperBounds[0], visited)
                    if (upperBound !== upperBounds[0]) {
                        val bounds = if (upperBound is WildcardType) upperBound.upperBounds else arrayOf(upperBound)
                        return WildcardTypeImpl(bounds, noTypes)
                    }
                }
            }
            // Classes and anything with no changed parts come back as the same instance.
            return resolving
        }
    }
}
