package jp.elvorio.maasjapan.model.search.point

import mc.b_2

data class PointPlace(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("description") val description: String? = null
)
