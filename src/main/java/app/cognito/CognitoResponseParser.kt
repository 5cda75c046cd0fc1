/*
 * Turns a service response into a typed response object, choosing the parser from the integer
 * operation given at construction. Most parsers follow one pattern: read the body bytes, wrap them
 * in a ProtoReader, describe the expected fields with AttributeSpec values, build a cursor from
 * that description, then loop over tags, filling a builder that is finally handed to the response
 * constructor. Many parsers first test the status with ColorResources.isEnabled and call an error
 * helper when it fails; the message-only parsers skip that check. Nested values such as code
 * delivery details, device items, authentication results and attribute lists are read from the
 * same reader that backs the outer cursor, inside the branch for their tag.
 */
package app.cognito

import action.Flow
import android.support.v4.media.c_2
import codec.MessageCodec
import com.google.android.gms.internal.measurement.n3_2
import commands.CommandMessageBuilder
import delivery.DeliveryListBuilder
import devices.DeviceItemBuilder
import errors.DeviceStatusErrors
import errors.OperationErrors
import events.RequestContext
import format.FieldName
import format.ProtoReader
import handlers.CodeDeliveryErrors
import operation.BodyReader
import operation.OperationHandler
import resources.ColorResources
import auth.responses.AuthenticationResponse
import auth.responses.AuthenticationResultHolder
import responses.ChangePasswordResponse
import responses.CodeDeliveryBuilder
import auth.responses.CodeDeliveryResponse
import auth.responses.CommandResponseA
import auth.responses.CommandResponseB
import auth.responses.CommandResponseC
import auth.responses.CommandResponseD
import auth.responses.CommandResponseE
import auth.responses.CommandResponseF
import auth.responses.ConfirmResponse
import responses.ConfirmedEmptyResponse
import auth.responses.DateParser
import auth.responses.DeleteResponse
import auth.responses.DeliveryListResponse
import auth.responses.DeviceItem
import responses.DeviceListBuilder
import auth.responses.DeviceListResponse
import auth.responses.EnableResponse
import auth.responses.GetUserResponse
import auth.responses.InitiateAuthResponse
import responses.InitiateAuthResponseBuilder
import auth.responses.MessageResponseA
import auth.responses.MessageResponseB
import responses.MessageResponseBuilder
import auth.responses.MessageResponseC
import auth.responses.MessageResponseD
import auth.responses.RefreshTokenResponse
import auth.responses.ResendResponse
import auth.responses.RespondChallengeResponse
import auth.responses.SetResponse
import auth.responses.SetUserMfaPreferenceResponse
import responses.SignUpBuilder
import auth.responses.SignUpResponse
import auth.responses.StatusError
import auth.responses.SuccessStatus
import auth.responses.UnknownStatus
import auth.responses.UpdateDeviceStatusResponse
import auth.responses.UpdateUserResponse
import auth.responses.VerifyResponse
import app.serialization.AttributeSpec
import app.serialization.AttributeType
import tokens.TokenHelper

/**
 * The only state is the immutable operation code, and every parse call creates its own builder and
 * reader, so one instance can handle any number of responses for its operation.
 */
class CognitoResponseParser(val operation: Int) : OperationHandler {

    /**
     * Codes 0 through 28 each select a specific parser, and any other value, including negatives,
     * falls through to parseInitiateAuthResponse. For example, operation 6 yields a
     * DeviceListResponse, while 29 and -1 both yield an InitiateAuthResponse. The return type is
     * Any?, so callers must cast to the type they expect for their code. Where flow is passed on,
     * the parsers shown use it only for their error helper.
     */
    override suspend fun execute(flow: Flow, request: RequestContext): Any? = when (operation) {
        0 -> parseCommandA(request)
        1 -> parseCommandB(request)
        2 -> parseCommandC(request)
        3 -> parseCommandD(request)
        4 -> parseCommandE(request)
        5 -> parseCommandF(request)
        6 -> parseDevices(flow, request)
        7 -> parseMessageA(request)
        8 -> parseMessageB(request)
        9 -> parseMessageC(request)
        10 -> parseCodeDelivery(flow, request)
        11 -> parseMessageD(request)
        12 -> parseAuthenticationResult(flow, request)
        13 -> parseConfirmedEmpty(flow, request)
        14 -> parseSetUserMfa(flow, request)
        15 -> parseSignUpResponse(flow, request)
        16 -> parseChangePasswordResponse(request)
        17 -> parseConfirmResponse(request)
        18 -> parseDeleteResponse(request)
        19 -> parseEnableResponse(request)
        20 -> parseGetUserResponse(request)
        21 -> parseResendResponse(request)
        22 -> parseSetResponse(request)
        23 -> parseUpdateDeviceStatus(flow, request)
        24 -> parseDeliveryDetailsList(flow, request)
        25 -> parseRefreshResponse(request)
        26 -> parseUpdateResponse(request)
        27 -> parseVerifyResponse(request)
        28 -> parseRespondResponse(request)
        else -> parseInitiateAuthResponse(flow, request)
    }

    /**
     * The status check here is an if expression. On success the body is parsed by finishSignUp.
     * Otherwise the value of throwSignUpError becomes the result, so that helper's return type
     * must be compatible with SignUpResponse.
     */
    private suspend fun parseSignUpResponse(flow: Flow, request: RequestContext): SignUpResponse {
        val msg = request.response
        val result = if (ColorResources.isEnabled(msg.status)) {
            val a = SignUpBuilder()
            // readBytes may give null, and finishSignUp accepts that.
            val bytes = BodyReader.readBytes(msg.body)
            finishSignUp(a, bytes)
        } else {
            CommonUtils.throwSignUpError(flow, request)
        }
        return result
    }
    /**
     * Fills the builder from the three sign-up fields, then ensures userSub is not null. A null
     * bytes argument goes straight to that default, producing a response whose userSub is empty
     * and whose other fields keep the builder's initial values.
     */
    private fun finishSignUp(a: SignUpBuilder, bytes: ByteArray?): SignUpResponse {
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val codeDelivery = AttributeSpec(AttributeType.STRUCT, setOf(FieldName("CodeDeliveryDetails")), 0)
            val userConfirmed = AttributeSpec(AttributeType.BOOLEAN, setOf(FieldName("UserConfirmed")), 0)
            val userSub = AttributeSpec(AttributeType.STRING, setOf(FieldName("UserSub")), 0)
            // Tags from the cursor are compared with each spec's index, so the same spec instances
            // used to build this descriptor must be the ones tested in the loop.
            val spec = MessageCodec.createBuilder(10, null, codeDelivery, userConfirmed, userSub)
            val cursor = MessageCodec.createCursor(spec.d(), reader)
            // Runs until nextTag returns null. Every branch reads or skips the current value
            // before the next nextTag call, and tags matching none of the specs are skipped.
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    // The nested struct is read through the shared reader rather than the cursor,
                    // by the same helper that code delivery and delivery list parsing use.
                    tag.toInt() == codeDelivery.index -> { a.codeDeliveryDetails = CommonUtils.readCodeDeliveryDetails(reader) }
                    tag.toInt() == userConfirmed.index -> { a.userConfirmed = cursor.readBoolean() }
                    tag.toInt() == userSub.index -> { a.userSub = cursor.readString() }
                    else -> { cursor.skip() }
                }
            }
        }
        // Applied after the loop, so a body without UserSub, or no body at all, still produces a
        // non-null value.
        if (a.userSub == null) a.userSub = ""
        return SignUpResponse(a)
    }
    /**
     * Reads only the optional message string into a MessageResponseBuilder, the same way
     * parseMessageOnly does. No status check is made, so an error status still produces a response
     * built from whatever message the body holds.
     */
    private suspend fun parseChangePasswordResponse(request: RequestContext): ChangePasswordResponse {
        val builder = MessageResponseBuilder()
        val msg = request.response
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val messageSpec = AttributeSpec(AttributeType.STRING, setOf(FieldName("message")), 0)
            val spec = MessageCodec.createSpec(10, null, messageSpec)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == messageSpec.index -> { builder.message = cursor.readString() }
                    else -> { cursor.skip() }
                }
            }
        }
        return ChangePasswordResponse(builder)
    }
    /**
     * This and the following one-line parsers all call parseMessageOnly and differ only in the
     * constructor applied to the filled builder.
     */
    private suspend fun parseConfirmResponse(request: RequestContext): ConfirmResponse = parseMessageOnly(request) { ConfirmResponse(it) }

    private suspend fun parseDeleteResponse(request: RequestContext): DeleteResponse = parseMessageOnly(request) { DeleteResponse(it) }

    private suspend fun parseEnableResponse(request: RequestContext): EnableResponse = parseMessageOnly(request) { EnableResponse(it) }

    private suspend fun parseGetUserResponse(request: RequestContext): GetUserResponse = parseMessageOnly(request) { GetUserResponse(it) }

    private suspend fun parseResendResponse(request: RequestContext): ResendResponse = parseMessageOnly(request) { ResendResponse(it) }

    private suspend fun parseSetResponse(request: RequestContext): SetResponse = parseMessageOnly(request) { SetResponse(it) }

    private suspend fun parseRefreshResponse(request: RequestContext): RefreshTokenResponse = parseMessageOnly(request) { RefreshTokenResponse(it) }

    private suspend fun parseUpdateResponse(request: RequestContext): UpdateUserResponse = parseMessageOnly(request) { UpdateUserResponse(it) }

    private suspend fun parseVerifyResponse(request: RequestContext): VerifyResponse = parseMessageOnly(request) { VerifyResponse(it) }

    private suspend fun parseRespondResponse(request: RequestContext): RespondChallengeResponse = parseMessageOnly(request) { RespondChallengeResponse(it) }

    /**
     * Shared by the message-only operations. It fills a fresh MessageResponseBuilder with the
     * optional message field and passes it to the supplied constructor. No status check is made.
     * When the body is null or lacks the field, the message keeps the builder's initial value.
     */
    private suspend fun <T> parseMessageOnly(request: RequestContext, builder: (MessageResponseBuilder) -> T): T {
        val commandResponse = MessageResponseBuilder()
        val msg = request.response
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val messageSpec = AttributeSpec(AttributeType.STRING, setOf(FieldName("message")), 0)
            val spec = MessageCodec.createSpec(10, null, messageSpec)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == messageSpec.index -> { commandResponse.message = cursor.readString() }
                    else -> cursor.skip()
                }
            }
        }
        // The constructor is called once, after the loop, so it sees the final message value even
        // if the tag repeats.
        return builder(commandResponse)
    }

    /**
     * The status is checked before the builder is created. Parsing continues after the error
     * helper only if that helper returns.
     */
    private suspend fun parseDeliveryDetailsList(flow: Flow, request: RequestContext): DeliveryListResponse {
        val msg = request.response
        if (!ColorResources.isEnabled(msg.status)) {
            OperationErrors.throwDeliveryListError(flow, request)
        }
        val a = DeliveryListBuilder()
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val deliveryList = AttributeSpec(AttributeType.LIST, setOf(FieldName("CodeDeliveryDetailsList")), 0)
            val spec = MessageCodec.createSpec(10, null, deliveryList)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == deliveryList.index -> {
                        // beginMessage opens the list value on the shared reader, and elements are
                        // then read until hasNext is false.
                        reader.beginMessage(deliveryList)
                        val list = ArrayList<Any?>()
                        // Elements for which hasValue is false are skipped, not added. A
                        // three-element list with one such element therefore yields a two-element
                        // list.
                        while (reader.hasNext()) {
                            if (reader.hasValue()) {
                                list.add(CommonUtils.readCodeDeliveryDetails(reader))
                            } else {
                                reader.skipValue()
                            }
                        }
                        // Assigned after the whole list is read. If the tag appeared twice, the
                        // later list would replace the earlier one.
                        a.codeDeliveryDetailsList = list
                    }
                    else -> cursor.skip()
                }
            }
        }
        return DeliveryListResponse(a)
    }
    /**
     * Reached from execute for every operation code outside 0 to 28, as well as being the parser
     * for initiate-auth responses.
     */
    private suspend fun parseInitiateAuthResponse(flow: Flow, request: RequestContext): InitiateAuthResponse {
        val msg = request.response
        if (!ColorResources.isEnabled(msg.status)) {
            CommonUtils.throwInitiateAuthError(flow, request)
        }
        val a = InitiateAuthResponseBuilder()
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val sessionSpec = AttributeSpec(AttributeType.STRING, setOf(FieldName("Session")), 0)
            val statusSpec = AttributeSpec(AttributeType.ENUM, setOf(FieldName("Status")), 0)
            val spec = MessageCodec.createPairSpec(10, null, sessionSpec, statusSpec)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == sessionSpec.index -> { a.session = cursor.readString() }
                    tag.toInt() == statusSpec.index -> {
                        // Status arrives as a string and is matched exactly. "ERROR" gives
                        // StatusError and "SUCCESS" gives SuccessStatus. Any other text, for
                        // instance a lower-case "error", is kept inside UnknownStatus, so the
                        // value is not lost.
                        val statusStr = cursor.readString()
                        a.status = when (statusStr) {
                            "ERROR" -> StatusError
                            "SUCCESS" -> SuccessStatus
                            else -> UnknownStatus(statusStr)
                        }
                    }
                    else -> cursor.skip()
                }
            }
        }
        // Session and status keep the builder's initial values when the body is null or omits
        // them.
        return InitiateAuthResponse(a)
    }

    /**
     * Commands A to E go through parseStringMessage and its CommandMessageBuilder. Command F and
     * the message parsers below go through parseMessageOnly with MessageResponseBuilder, so a
     * change to one helper leaves the other group unaffected.
     */
    private suspend fun parseCommandA(request: RequestContext): CommandResponseA =
        parseStringMessage(request) { CommandResponseA(it) }

    private suspend fun parseCommandB(request: RequestContext): CommandResponseB =
        parseStringMessage(request) { CommandResponseB(it) }

    private suspend fun parseCommandC(request: RequestContext): CommandResponseC =
        parseStringMessage(request) { CommandResponseC(it) }

    private suspend fun parseCommandD(request: RequestContext): CommandResponseD =
        parseStringMessage(request) { CommandResponseD(it) }

    private suspend fun parseCommandE(request: RequestContext): CommandResponseE =
        parseStringMessage(request) { CommandResponseE(it) }

    private suspend fun parseCommandF(request: RequestContext): CommandResponseF =
        parseMessageOnly(request) { CommandResponseF(it) }

    private suspend fun parseMessageA(request: RequestContext): MessageResponseA =
        parseMessageOnly(request) { MessageResponseA(it) }

    private suspend fun parseMessageB(request: RequestContext): MessageResponseB =
        parseMessageOnly(request) { MessageResponseB(it) }

    private suspend fun parseMessageC(request: RequestContext): MessageResponseC =
        parseMessageOnly(request) { MessageResponseC(it) }

    private suspend fun parseMessageD(request: RequestContext): MessageResponseD =
        parseMessageOnly(request) { MessageResponseD(it) }

    /**
     * Same reading logic as parseMessageOnly, but it fills a CommandMessageBuilder. There is no
     * status check, and a null body leaves the builder untouched.
     */
    private suspend fun <T> parseStringMessage(request: RequestContext, builder: (CommandMessageBuilder) -> T): T {
        val commandResponse = CommandMessageBuilder()
        val msg = request.response
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val messageSpec = AttributeSpec(AttributeType.STRING, setOf(FieldName("message")), 0)
            val spec = MessageCodec.createSpec(10, null, messageSpec)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == messageSpec.index -> { commandResponse.message = cursor.readString() }
                    else -> cursor.skip()
                }
            }
        }
        return builder(commandResponse)
    }
    /**
     * Reads a Devices list and an optional PaginationToken, parsing each device element with its
     * own nested cursor over the shared reader.
     */
    private suspend fun parseDevices(flow: Flow, request: RequestContext): DeviceListResponse {
        val msg = request.response
        if (!ColorResources.isEnabled(msg.status)) {
            DeviceErrors.throwListDevicesError(flow, request)
        }
        val a = DeviceListBuilder()
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val devicesField = AttributeSpec(AttributeType.LIST, setOf(FieldName("Devices")), 0)
            val paginationField = AttributeSpec(AttributeType.STRING, setOf(FieldName("PaginationToken")), 0)
            val spec = MessageCodec.createPairSpec(10, null, devicesField, paginationField)
            val cursor = MessageCodec.createCursor(spec, reader)
            while (true) {
                // The elvis break ends the loop when nextTag returns null, matching the when-based
                // null check used in the other loops.
                val tag = cursor.nextTag() ?: break
                when {
                    tag.toInt() == devicesField.index -> {
                        reader.beginMessage(devicesField)
                        val deviceList = ArrayList<DeviceItem>()
                        // Elements without a value are skipped, so deviceList holds only devices
                        // that were actually parsed.
                        while (reader.hasNext()) {
                            if (reader.hasValue()) {
                                // A fresh builder and a fresh set of specs are made for each
                                // device, so no field from one device carries over into the next.
                                val builder = DeviceItemBuilder(3)
                                val deviceAttrs = AttributeSpec(AttributeType.LIST, FieldName("DeviceAttributes"))
                                val createDate = AttributeSpec(AttributeType.TIMESTAMP, FieldName("DeviceCreateDate"))
                                val deviceKey = AttributeSpec(AttributeType.STRING, FieldName("DeviceKey"))
                                val lastAuthDate = AttributeSpec(AttributeType.TIMESTAMP, FieldName("DeviceLastAuthenticatedDate"))
                                val lastModifiedDate = AttributeSpec(AttributeType.TIMESTAMP, FieldName("DeviceLastModifiedDate"))
                                val old = MessageCodec.createBuilder(10, null, deviceAttrs, createDate, deviceKey)
                                old.f(lastAuthDate)
                                old.f(lastModifiedDate)
                                val spec2 = old.d()
                                // The nested cursor is created from the shared reader. It runs
                                // until it returns null, after which control goes back to the
                                // element loop's hasNext check.
                                val cursor2 = reader.createCursor(spec2)
                                while (true) {
                                    val tag2 = cursor2.nextTag()
                                    when {
                                        tag2 == null -> break
                                        tag2.toInt() == deviceAttrs.index -> {
                                            // Attribute elements follow the same rule as the outer
                                            // list: absent values are skipped and present ones are
                                            // read with AttributeReaders.readAttribute.
                                            reader.beginMessage(deviceAttrs)
                                            val attrList = ArrayList<Any?>()
                                            while (reader.hasNext()) {
                                                if (reader.hasValue()) {
                                                    attrList.add(AttributeReaders.readAttribute(reader))
                                                } else {
                                                    reader.skipValue()
                                                }
                                            }
                                            builder.deviceAttributes = attrList
                                        }
                                        // All three date fields arrive as strings and pass through
                                        // DateParser.parse, which decides what a malformed string
                                        // produces.
                                        tag2.toInt() == createDate.index -> { builder.createDate = DateParser.parse(cursor2.readString()) }
                                        tag2.toInt() == deviceKey.index -> { builder.deviceKey = cursor2.readString() }
                                        tag2.toInt() == lastAuthDate.index -> { builder.lastAuthenticatedDate = DateParser.parse(cursor2.readString()) }
                                        tag2.toInt() == lastModifiedDate.index -> { builder.lastModifiedDate = DateParser.parse(cursor2.readString()) }
                                        else -> cursor2.skip()
                                    }
                                }
                                val device = DeviceItem(builder)
                                deviceList.add(device)
                            } else {
                                reader.skipValue()
                            }
                        }
                        // A Devices field present in the body always assigns a list, which is
                        // empty when every element was skipped.
                        a.devices = deviceList
                    }
                    // The pagination token is read through the outer cursor, because it sits
                    // beside the device list rather than inside it.
                    tag.toInt() == paginationField.index -> { a.paginationToken = cursor.readString() }
                    else -> cursor.skip()
                }
            }
        }
        return DeviceListResponse(a)
    }

    /**
     * Reads only CodeDeliveryDetails after the status check, using the same CommonUtils reader as
     * sign-up and delivery list parsing.
     */
    private suspend fun parseCodeDelivery(flow: Flow, request: RequestContext): CodeDeliveryResponse {
        val msg = request.response
        if (!ColorResources.isEnabled(msg.status)) {
            CodeDeliveryErrors.throwCodeDeliveryError(flow, request)
        }
        val a = CodeDeliveryBuilder()
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val codeDelivery = AttributeSpec(AttributeType.STRUCT, FieldName("CodeDeliveryDetails"))
            val descriptorBuilder = n3_2(10, null as c_2?)
            descriptorBuilder.f(codeDelivery)
            // The loop compares tags against codeDelivery's index, so that spec must be the one
            // placed in this descriptor.
            val cursor = reader.createCursor(descriptorBuilder.d())
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    tag.toInt() == codeDelivery.index -> { a.codeDeliveryDetails = CommonUtils.readCodeDeliveryDetails(reader) }
                    else -> cursor.skip()
                }
            }
        }
        return CodeDeliveryResponse(a)
    }

    /**
     * The body may carry an AuthenticationResult, a challenge made of name, parameters and
     * session, or any mix of these four fields. Fields that are absent keep the holder's initial
     * values.
     */
    private suspend fun parseAuthenticationResult(flow: Flow, request: RequestContext): AuthenticationResponse {
        val msg = request.response
        if (!ColorResources.isEnabled(msg.status)) {
            OperationErrors.throwAuthenticationError(flow, request)
        }
        val a = AuthenticationResultHolder()
        val bytes = BodyReader.readBytes(msg.body)
        if (bytes != null) {
            val reader = ProtoReader(bytes)
            val authResultSpec = AttributeSpec(AttributeType.STRUCT, FieldName("AuthenticationResult"))
            val challengeNameSpec = AttributeSpec(AttributeType.ENUM, FieldName("ChallengeName"))
            val challengeParamsSpec = AttributeSpec(AttributeType.MAP, FieldName("ChallengeParameters"))
            val sessionSpec = AttributeSpec(AttributeType.STRING, FieldName("Session"))
            val spec = MessageCodec.createBuilder(10, null, authResultSpec, challengeNameSpec, challengeParamsSpec)
            spec.f(sessionSpec)
            val cursor = reader.createCursor(spec.d())
            while (true) {
                val tag = cursor.nextTag()
                when {
                    tag == null -> break
                    // The nested result is read straight from the shared reader by AuthReaders
                    // while the loop is on this tag.
                    tag.toInt() == authResultSpec.index -> { a.authenticationResult = AuthReaders.readAuthenticationResult(reader) }
                    // The challenge name string is converted with TokenHelper.fromString before
                    // being stored.
                    tag.toInt() == challengeNameSpec.index -> { a.challengeName = TokenHelper.fromString(cursor.readString()) }
                    tag.toInt() == challengeParamsSpec.index -> {
                        // Entries are kept in body order in a LinkedHashMap. An entry whose value
                        // is absent is dropped along with its key, and a repeated key keeps the
                        // last value read. For example, entries A=1, B absent, A=2 produce a
                        // one-entry map holding A=2.
                        reader.beginMap(challengeParamsSpec)
                        val map = LinkedHashMap<String, Any?>()
                        while (reader.hasMapEntry()) {
                            val key = reader.readMapKey()
                            if (reader.hasValue()) {
                                map.put(key, reader.readValue())
                            } else {
                                reader.skipValue()
                            }
                        }
                        a.challengeParameters = map
                    }
                    tag.toInt() == sessionSpec.index -> { a.session = cursor.readString() }
                    else -> cursor.skip()
                }
            }
        }
        return AuthenticationResponse(a)
    }

    /**
     * No body is read. Success returns an empty response. Otherwise throwConfirmError is the last
     * statement of a function that must return a value, so Kotlin requires that helper to have
     * type Nothing, and it never returns normally.
     */
    private suspend fun parseConfirmedEmpty(flow: Flow, request: RequestContext): ConfirmedEmptyResponse {
        if (ColorResources.isEnabled(request.response.status)) {
            return ConfirmedEmptyResponse()
        }
        AttributeReaders.throwConfirmError(flow, request)
    }

    /**
     * Same shape as parseConfirmedEmpty. Failure ends in throwSetUserMfaPreferenceError, which
     * must therefore have type Nothing.
     */
    private suspend fun parseSetUserMfa(flow: Flow, request: RequestContext): SetUserMfaPreferenceResponse {
        if (ColorResources.isEnabled(request.response.status)) {
            return SetUserMfaPreferenceResponse()
        }
        ResponseBody.throwSetUserMfaPreferenceError(flow, request)
    }

    /**
     * Same shape again. Only the status decides the outcome, and throwUpdateDeviceStatusError must
     * have type Nothing for the function to compile.
     */
    private suspend fun parseUpdateDeviceStatus(flow: Flow, request: RequestContext): UpdateDeviceStatusResponse {
        if (ColorResources.isEnabled(request.response.status)) {
            return UpdateDeviceStatusResponse()
        }
        DeviceStatusErrors.throwUpdateDeviceStatusError(flow, request)
    }
}
