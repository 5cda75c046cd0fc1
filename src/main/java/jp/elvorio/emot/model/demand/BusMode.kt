package jp.elvorio.emot.model.demand

/**
 * The on-demand bus services the DEMAND page knows; value is what the page passes to ncSetBusMode.
 */
enum class BusMode(val value: Int) {
    EBUS(0),
    SHOTL(1)
}
