package jp.elvorio.maasjapan.model.condition

/** Walking speed; str is the value saved under the "walkSpeed" preference and sent to the route page. */
enum class Speed(val str: String) {
    WALK_SLOW("slow"),
    WALK_NORMAL("normal"),
    WALK_FAST("fast")
}
