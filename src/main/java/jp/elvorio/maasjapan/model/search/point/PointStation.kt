package jp.elvorio.maasjapan.model.search.point

import jp.elvorio.maasjapan.model.search.Type
import mc.b_2

data class PointStation(
    @field:b_2("code") val code: String? = null,
    @field:b_2("Name") val name: String? = null,
    @field:b_2("Yomi") val yomi: String? = null,
    @field:b_2("Type") val type: Type? = null
)
