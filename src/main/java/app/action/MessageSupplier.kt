/*
 * Maps a fixed index to a value that is produced only when invoke runs. Most results are constant
 * log messages about loading credentials, refreshing tokens and cache or call events. A few are
 * built fresh on every call: a random UUID, new h_2 and a_2 objects, and a map of runtime details.
 * The companion holds shared suppliers for indices 0 through 20, and callers pass these as
 * functions instead of ready-made values.
 */
package app.action

import imds.h_2
import h4.j1_2
import h4.s_2
import h5.c_2
import k5.a_2
import app.coroutine.j0_2
import java.util.UUID

/**
 * The index is fixed at construction. Indices 0 to 28 have their own branch, and any other value,
 * negative ones included, falls through to "request failed".
 */
class MessageSupplier(private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when(index) {
            0 -> Unit
            1 -> "DEFAULT_TEST_TAG"
            // A new UUID is drawn on each invoke, so the same supplier returns a different value
            // every time.
            2 -> UUID.randomUUID()
            3 -> "retrieving container credentials"
            4 -> "failed to obtain credentials from container metadata service"
            // The values of s_2.a, s_2.b and s_2.c are read into the text at the moment invoke
            // runs, not when the supplier is created.
            5 -> "Attempting to load credentials from env vars ${s_2.a}/${s_2.b}/${s_2.c}"
            6 -> h_2()
            7 -> "Received 404 from IMDS when loading profile information. " +
                    "Hint: This instance may not have an IAM role associated."
            8 -> "Attempting credential expiration extension due to a " +
                    "credential service availability issue. A refresh of these credentials will be attempted again in " +
                    "15 minutes."
            9 -> "Attempting to load token from file using legacy format"
            10 -> "token refresh failed"
            11 -> "retrieving assumed credentials"
            12 -> "sts refused to grant assumed role credentials"
            13 -> "retrieving assumed credentials via web identity"
            14 -> "sts refused to grant assumed role credentials from web identity"
            15 -> "Attempting to load credentials from system properties ${j1_2.a}/${j1_2.b}/${j1_2.c}"
            16 -> "refreshing IMDS token"
            17 -> {
                // Each c_2.a result is stored as a String map value, so these three entries are
                // always present.
                val javaVersion = c_2.a("java.version")
                val jvmName = c_2.a("java.vm.name")
                val jvmVersion = c_2.a("java.vm.version")


                // The map is mutable so that the Android entries can be added inside also. A new
                // map is returned on every invoke.
                mutableMapOf<String, String>(
                    "javaVersion" to javaVersion,
                    "jvmName" to jvmName,
                    "jvmVersion" to jvmVersion,
                ).also {
                    // Android build details are read reflectively, only when running on Android
                    if (j0_2.c.value) {
                        // The class is looked up by name through reflection, so the code compiles
                        // without a direct reference to android.os.Build.
                        val build =
                            Class.forName("android.os.Build\$VERSION")

                        // Both fields are static, which is why the reads below pass null as the
                        // receiver.
                        val sdkIntField = build.getDeclaredField("SDK_INT")
                        val releaseField = build.getDeclaredField("RELEASE")

                        // SDK_INT is an Int and is turned into text because every map value must
                        // be a String.
                        it["androidApiVersion"] =
                            sdkIntField.getInt(null).toString()
                        // If RELEASE held null, the cast to String would throw instead of storing
                        // a value.
                        it["androidRelease"] =
                            releaseField.get(null) as String
                    }
                }
            }
            18 -> a_2()
            19 -> "refreshing credentials cache"
            20 -> "cancelling in-flight call"
            21 -> "cache conditional hit"
            22 -> "cache hit"
            23 -> "cache miss"
            24 -> "call complete"
            25 -> "call failed"
            26 -> "call started"
            27 -> "call cancelled"
            28 -> "sending request body"
            else -> "request failed"
        }
    }

    /**
     * These instances carry no state apart from their index, so one shared object per index can be
     * reused by all callers.
     */
    companion object {
        val unitValue = MessageSupplier(0)

        val defaultTestTag = MessageSupplier(1)

        val randomUuid = MessageSupplier(2)

        val containerCredentialsLookup = MessageSupplier(3)

        val containerMetadataFailure = MessageSupplier(4)

        val envVarCredentialsLoad = MessageSupplier(5)

        val newHelperInstance = MessageSupplier(6)

        val imdsProfileNotFound = MessageSupplier(7)

        val expirationExtensionNotice = MessageSupplier(8)

        val legacyTokenLoad = MessageSupplier(9)

        val tokenRefreshFailure = MessageSupplier(10)

        val assumedCredentialsLookup = MessageSupplier(11)

        val stsAssumeRoleRefused = MessageSupplier(12)

        val webIdentityCredentialsLookup = MessageSupplier(13)

        val stsWebIdentityRefused = MessageSupplier(14)

        val systemPropertyCredentialsLoad = MessageSupplier(15)

        val imdsTokenRefresh = MessageSupplier(16)

        val javaEnvironmentInfo = MessageSupplier(17)

        val newMetricsInstance = MessageSupplier(18)

        val cacheRefreshLog = MessageSupplier(19)

        val cancelInFlightCall = MessageSupplier(20)
    }
}
