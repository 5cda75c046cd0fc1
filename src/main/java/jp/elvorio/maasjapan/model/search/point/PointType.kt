package jp.elvorio.maasjapan.model.search.point

import jp.elvorio.emot.R

/**
 * Kinds of search point. type is the string resource holding the server's type text (a station's
 * Type.text), typeName the one shown to the user.
 */
enum class PointType(val type: Int, val typeName: Int) {
    TRAIN(R.string.point_type_train, R.string.point_type_name_train),
    PLANE(R.string.point_type_plane, R.string.point_type_name_plane),
    SHIP(R.string.point_type_ship, R.string.point_type_name_ship),
    BUS(R.string.point_type_bus, R.string.point_type_name_bus),
    SHARE_CYCLE_PORT(R.string.point_type_share_cycle_port, R.string.point_type_name_share_cycle_port),
    ON_DEMAND_PORT(R.string.point_type_on_demand_port, R.string.point_type_name_on_demand_port),
    LTC(R.string.point_type_ltc, R.string.point_type_name_ltc),
    PLACE(R.string.point_type_place, R.string.point_type_name_place),
    WORD(R.string.point_type_word, R.string.point_type_name_word)
}
