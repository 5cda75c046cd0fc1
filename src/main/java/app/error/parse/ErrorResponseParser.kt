/*
 * Reads an XML ErrorResponse element and collects its nested Error struct and its RequestId string
 * in a field-index loop. It returns null when the XML cannot be deserialized.
 */
package app.error.parse

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal object ErrorResponseParser {

    private val errorMatcher = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Error"))

    private val requestIdMatcher = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RequestId"))

    private val errorResponseSchema = SdkObjectDescriptor.build {
        trait(XmlSerialName("ErrorResponse"))
        field(errorMatcher)
        field(requestIdMatcher)
    }

    suspend fun parseErrorResponse(
        source: XmlDeserializer
    ): ErrorResponseResult? {
        var error: ErrorInfo? = null
        var requestId: String? = null

        try {
            val cursor: FieldIterator = source.deserializeStruct(errorResponseSchema)

            while (true) {
                val fieldTag = cursor.findNextFieldIndex() ?: break
                when (fieldTag) {
                    // The Error struct is read by passing the deserializer itself, not the cursor,
                    // to ErrorDetailParser.
                    errorMatcher.index -> error = ErrorDetailParser.parse(source)
                    requestIdMatcher.index -> requestId = cursor.deserializeString()
                    else -> cursor.skipValue()
                }
            }
        } catch (e: DeserializationException) {
            // Any deserialization failure discards everything read so far, including an Error that
            // was already parsed.
            return null
        }
        // A top-level RequestId takes priority. When it is absent, the Error's own requestId is
        // used, so both fields may end up null.
        return ErrorResponseResult(
            error = error,
            requestId = requestId ?: error?.requestId,
        )
    }
}
