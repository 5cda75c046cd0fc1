package jp.elvorio.emot.model.home.mode

/** The bike-share operator whose ports the map shows; value is what the map page is given. */
enum class PortMode(val id: Int, val value: String) {
    DOCOMO(0, "docomo"),
    HELLO(1, "hello"),
}

fun getPortMode(id: Int): PortMode? = PortMode.entries.firstOrNull { it.id == id }

/** The operator names the share-cycle page reports for a port. */
enum class ShareCyclePortMode(val value: String) {
    DOCOMO("docomo"),
    HELLO("hello"),
}
