/*
 * Four message constants, each paired with a camelCase literal through value.
 */
package jp.elvorio.emot.model.qr

enum class OpenCameraMessage(val value: String) {
    EMERGENCY_CODE("emergencyCode"),
    SET_QR("setQR"),
    UNLOCKING("unlocking"),
    MY_USING("myUsing")
}
