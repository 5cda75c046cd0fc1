/*
 * Six three-letter codes whose value string equals the constant's name.
 */
package jp.elvorio.emot.model.qr

enum class Value(val value: String) {
    MTK("MTK"),
    CPN("CPN"),
    VCH("VCH"),
    STR("STR"),
    BOK("BOK"),
    PRX("PRX")
}
