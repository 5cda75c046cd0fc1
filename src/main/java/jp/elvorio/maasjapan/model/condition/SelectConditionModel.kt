package jp.elvorio.maasjapan.model.condition

import java.util.Date

/**
 * The route search form's conditions. lastTrainCondition is the date type: 1 departure, 2 arrival,
 * 3 first train, 4 last train. departureTime is the chosen date and time, and isDepartureTime
 * means "now" was chosen instead of a date.
 */
data class SelectConditionModel(
    var lastTrainCondition: Int = 1,
    var departureTime: Date = Date(),
    var isDepartureTime: Boolean = true,
    var sort: SortType = SortType.EKISPERT,
    var walkSpeed: Speed = Speed.WALK_NORMAL
)
