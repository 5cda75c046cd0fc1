/*
 * Maps four key constants to literal strings; TICKET_STORE's literal is hyphenated.
 */
package jp.elvorio.emot.model.qr

enum class Key(val value: String) {
    TYPE("type"),
    FNC("fnc"),
    MASTER_BOOK_ID("master_book_id"),
    TICKET_STORE("ticket-store");
}
