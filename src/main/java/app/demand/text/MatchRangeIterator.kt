/*
 * Splits input.text lazily into the ranges between the matches that input.getNextMatch returns.
 * nextState is -1 while the next range is not yet computed, 1 when nextItem holds it and 0 when
 * iteration is done. hasNext and next compute on demand, and next resets the state to -1.
 */
package app.demand.text

class MatchRangeIterator(input: MatchSequence) : Iterator<IntRange> {
    val input: MatchSequence = input
    var nextState = -1
    var nextSearchIndex: Int
    var nextItem: IntRange? = null
    var counter = 0
    var nextStart: Int
    fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // Once limit ranges have been produced, or an empty match has pushed the search past
            // the end, the rest of the text becomes the last range.
            if (input.limit > 0 && ++counter >= input.limit || nextSearchIndex > input.text.length) {
                nextItem = IntRange(nextStart, input.text.lastIndex)
                nextSearchIndex = -1
            } else {
                val match: Pair<Int, Int>? = input.getNextMatch(input.text, nextSearchIndex)
                if (match == null) {
                    nextItem = IntRange(nextStart, input.text.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val index = match.first
                    val length = match.second
                    // For "a,b" split on ',', the match (1, 1) gives 0..0, and then finding no
                    // match gives the tail 2..2.
                    nextItem = nextStart until index
                    nextStart = index + length
                    // If match was empty, do not just go on, but continue at next char.
                    nextSearchIndex = nextStart + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calculateNext()
        }
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            calculateNext()
        }
        if (nextState == 0) throw NoSuchElementException()
        val result: IntRange = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }

    init {
        nextSearchIndex = input.startIndex.coerceIn(0, input.text.length)
        nextStart = nextSearchIndex
    }
}
