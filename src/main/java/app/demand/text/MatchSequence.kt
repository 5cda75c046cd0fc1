package app.demand.text

// Kotlin's DelimitedRangesSequence under a lost name: the ranges of text between the matches getNextMatch finds
// from startIndex on, at most limit of them when limit is positive
class MatchSequence(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
