package jp.elvorio.maasjapan.model.condition

import mc.b_2

/**
 * resultSet defaults to null, so callers must handle its absence.
 */
data class ConditionModel(
    @b_2("ResultSet")
    val resultSet: ConditionResultSet? = null
)
