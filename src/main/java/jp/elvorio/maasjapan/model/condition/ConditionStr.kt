package jp.elvorio.maasjapan.model.condition

/** Intent extra keys of the date and time dialog's result. */
enum class ConditionStr(val str: String) {
    SELECTED_DATE("selectedDate"),
    SELECTED_INDEX("selectedIndex"),
    IS_DATE_NOW("isDateNow")
}
