/*
 * Acts as a two-argument function whose behavior prefixedWindow picks. Modes 0 and 1 search a
 * CharSequence from a start index for the first delimiter and return its position and length as a
 * Pair, or null if there is none. Other modes add a coroutine context element to a context. The
 * delimiters are a CharArray in mode 0 and a collection of strings otherwise, and
 * additionalPartAttached is passed on as the ignore-case flag.
 */
package app.demand.text

import kotlin.coroutines.CoroutineContext

class FindAnyOfFunction(private val delimiters: Any?,
    private val additionalPartAttached: Boolean, private val prefixedWindow: Int
) : Function2<Any?, Any?, Any?> {

    fun invoke(i: Int, charSequence: CharSequence): Pair<Int, Int>? {
        return if (prefixedWindow == 0) {
            val index = charSequence.indexOfAny(
                delimiters as CharArray,
                i,
                additionalPartAttached
            )
            if (index < 0) return null
            // A char delimiter always matches one character, so the length is 1.
            Pair(index, 1)
        } else {
            val strings = delimiters as Collection<String>
            // A single case-sensitive string uses plain indexOf; if that string is absent, control
            // falls through to the null at the end.
            if (!additionalPartAttached && strings.size == 1) {
                val single = strings.single()
                val index = charSequence.indexOf(single, i)
                if (index >= 0) return Pair(index, single.length)
            } else {
                // Scans every start from max(i, 0) up to length inclusive, and the range is empty
                // when i exceeds length. At each start the strings are tried in collection order,
                // so for ["ab", "a"] on "xab" from 0 the result is (1, 2).
                val indices = IntRange(
                    if (i < 0) 0 else i,
                    charSequence.length
                )
                var index: Int = indices.first
                val last: Int = indices.last
                val step: Int = indices.step
                if (charSequence is String) {
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            for (str in strings) {
                                if (str.regionMatches(
                                        0,
                                        charSequence,
                                        index,
                                        str.length,
                                        additionalPartAttached
                                    )
                                ) return Pair(index, str.length)
                            }
                            if (index == last) break
                            index += step
                        }
                    }
                } else {
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            for (str in strings) {
                                if (str.regionMatches(
                                        0,
                                        charSequence,
                                        index,
                                        str.length,
                                        additionalPartAttached
                                    )
                                ) return Pair(index, str.length)
                            }
                            if (index == last) break
                            index += step
                        }
                    }
                }
            }
            null
        }
    }

    override fun invoke(objects: Any?, objects2: Any?): Any? {
        // The first argument is the text and the second is the start index, the reverse of the
        // order in the typed invoke.
        if (prefixedWindow == 0 || prefixedWindow == 1) {
            return invoke((objects2 as Number).toInt(), objects as CharSequence)
        }
        return (objects as CoroutineContext).plus(objects2 as CoroutineContext.Element)
    }
}
