/*
 * One class bundles many two-argument functions and picks the behaviour by an integer id. These
 * include state savers that pair up fields, setters applied to the object obtained from a layout
 * node, composable content bodies, numeric and date/time/timezone parsers, and a string
 * accumulator. invoke dispatches on id, casts its untyped arguments to what each case expects, and
 * hands the longer cases to parse, setBlock and content. The parsers reach each other through the
 * shared companion instances: time parsing ends with PARSE_TIMEZONE, which tries a Z/z marker
 * before PARSE_OFFSET_SECONDS, and that case starts with PARSE_SIGN.
 */
package app.lambda

import android.view.View
import androidx.compose.material3.t0_2
import androidx.compose.material3.x1_2
import combinator.AlternativeParser
import constant.ConstantLambda
import convert.NumberSuffix
import jp.elvorio.emot.R
import kotlin.jvm.internal.Lambda
import app.lambda.c0_2
import app.lambda.g0_2
import app.lambda.h0_2
import app.lambda.x_2
import parser.CharParser
import parser.DateParts
import parser.FractionParser
import parser.NumberParser
import parser.ParseException
import parser.ParseResult
import parser.ParserDefaults
import parser.StringParser
import parser.TimeOfDay
import sequence.SequenceParser

/**
 * Instances differ only in id, and arity 2 matches the two-parameter invoke. An id without its own
 * branch falls into the else branches of invoke, parse, setBlock and content, so id 29 and any id
 * above it reach the string-joining case.
 */
class SwitchLambda(@JvmField val id: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // One shared instance per lambda id.
    companion object {
        @JvmField val SAVE_FLOAT_PAIR = SwitchLambda(0)
        @JvmField val SAVE_UNIT_PAIR = SwitchLambda(1)
        @JvmField val SAVE_RANGE = SwitchLambda(2)
        @JvmField val SAVE_UNIT_VALUE = SwitchLambda(3)
        @JvmField val SAVE_PLAIN_VALUE = SwitchLambda(4)
        @JvmField val SAVE_OTHER_PLAIN_VALUE = SwitchLambda(5)
        @JvmField val SAVE_TEXT_AND_RANGE = SwitchLambda(6)
        @JvmField val SET_RESET_BLOCK = SwitchLambda(7)
        @JvmField val SET_UPDATE_BLOCK = SwitchLambda(8)
        @JvmField val SET_RELEASE_BLOCK = SwitchLambda(9)
        @JvmField val SET_UPDATE_BLOCK_ALT = SwitchLambda(10)
        @JvmField val SET_RELEASE_BLOCK_ALT = SwitchLambda(11)
        @JvmField val SET_MODIFIER = SwitchLambda(12)
        @JvmField val SET_DENSITY = SwitchLambda(13)
        @JvmField val SET_LIFECYCLE_OWNER = SwitchLambda(14)
        @JvmField val SET_SAVED_STATE_REGISTRY_OWNER = SwitchLambda(15)
        @JvmField val SET_LAYOUT_DIRECTION = SwitchLambda(16)
        @JvmField val EMPTY_CONTENT = SwitchLambda(17)
        /**
         * Besides being callable directly, PARSE_INT is handed to the NumberParser that reads the
         * year in case 20.
         */
        @JvmField val PARSE_INT = SwitchLambda(18)
        @JvmField val PARSE_LONG = SwitchLambda(19)
        @JvmField val PARSE_DATE = SwitchLambda(20)
        @JvmField val PARSE_TIME = SwitchLambda(21)
        /**
         * PARSE_SIGN is also invoked from case 23, which multiplies the offset by the number it
         * produces.
         */
        @JvmField val PARSE_SIGN = SwitchLambda(22)
        @JvmField val PARSE_OFFSET_SECONDS = SwitchLambda(23)
        @JvmField val PARSE_TIMEZONE = SwitchLambda(24)
        @JvmField val COUNTRIES_TITLE = SwitchLambda(25)
        @JvmField val BACK_ICON = SwitchLambda(26)
        @JvmField val COUNTRIES_TITLE_ALT = SwitchLambda(27)
        @JvmField val BACK_ICON_ALT = SwitchLambda(28)
        /**
         * JOIN_ELEMENTS has no branch of its own and reaches the else branch of invoke.
         */
        @JvmField val JOIN_ELEMENTS = SwitchLambda(29)
    }

    /**
     * Reached from invoke with the arguments swapped, so position comes from p2 and str from p1.
     * Every step starts where the previous step's ParseResult ended, and the returned ParseResult
     * carries the final end position.
     */
    fun parse(position: Int, str: String): ParseResult {
        val zero = 0
        return when (id) {
            20 -> {
                val defaults = ParserDefaults.shared
                val year = NumberParser(PARSE_INT, 4, 4, 1).invoke(str, position) as ParseResult
                val yearValue = (year.value as Number).toInt()
                val firstDash = CharParser('-')
                // Only the end position of the dash step is kept, and its value is discarded.
                val afterFirstDash = (AlternativeParser(14, firstDash).invoke(str, year.position) as ParseResult).position
                // The bounds 1 and 12 go to the month reader, as 1 and 31 go to the day reader
                // below.
                val monthRange = yg.g_2(1, 12)
                val month = NumberParser(monthRange, 2, 2, 0).invoke(str, afterFirstDash) as ParseResult
                val monthValue = (month.value as Number).toInt()
                val secondDash = CharParser('-')
                val afterSecondDash = (AlternativeParser(14, secondDash).invoke(str, month.position) as ParseResult).position
                val dayRange = yg.g_2(1, 31)
                val day = NumberParser(dayRange, 2, 2, 0).invoke(str, afterSecondDash) as ParseResult
                val dayValue = (day.value as Number).toInt()
                // The date ends where the day digits ended, so any text after the day is left for
                // the caller.
                val date = DateParts(yearValue, monthValue, dayValue)
                val end = day.position
                ParseResult(end, date)
            }
            21 -> {
                val defaults = ParserDefaults.shared
                // The hour reader gets the bounds 0 and 24, and the second reader gets 0 and 60.
                val hourRange = yg.g_2(0, 24)
                val hour = NumberParser(hourRange, 2, 2, 0).invoke(str, position) as ParseResult
                val hourValue = (hour.value as Number).toInt()
                val firstColon = CharParser(':')
                val afterFirstColon = (AlternativeParser(14, firstColon).invoke(str, hour.position) as ParseResult).position
                val minuteRange = yg.g_2(0, 59)
                val minute = NumberParser(minuteRange, 2, 2, 0).invoke(str, afterFirstColon) as ParseResult
                val minuteValue = (minute.value as Number).toInt()
                val secondColon = CharParser(':')
                val afterSecondColon = (AlternativeParser(14, secondColon).invoke(str, minute.position) as ParseResult).position
                val secondRange = yg.g_2(0, 60)
                val second = NumberParser(secondRange, 2, 2, 0).invoke(str, afterSecondColon) as ParseResult
                val secondValue = (second.value as Number).toInt()
                // Optional fraction after '.' or ',', 0 when absent.
                val fractionSeparator = StringParser(".,", 0)
                val fractionDigits = FractionParser()
                val fractionPart = SequenceParser(fractionSeparator, 7, fractionDigits)
                val optionalFraction = AlternativeParser(14, fractionPart)
                val fallback = ConstantLambda(22, zero)
                val fraction = SequenceParser(optionalFraction, 6, fallback).invoke(str, second.position) as ParseResult
                val fractionEnd = fraction.position
                val fractionValue = (fraction.value as Number).toInt()
                // The zone must follow the seconds or fraction directly, and a zone failure
                // surfaces as the timezone ParseException built in the else branch. Its numeric
                // value becomes the fifth TimeOfDay argument.
                val offset = PARSE_TIMEZONE.invoke(str, fractionEnd) as ParseResult
                val end = offset.position
                val offsetValue = (offset.value as Number).toInt()
                val time = TimeOfDay(hourValue, minuteValue, secondValue, fractionValue, offsetValue)
                ParseResult(end, time)
            }
            22 -> {
                // The two sign characters are tried as alternatives, and NumberSuffix.SIGN turns
                // the match into the number read on the following lines.
                val signs = arrayOf<(Any?, Any?) -> Any?>(CharParser('+'), CharParser('-'))
                val anySign = AlternativeParser(13, signs)
                val toSign = NumberSuffix.SIGN
                val sign = SequenceParser(anySign, 6, toSign).invoke(str, position) as ParseResult
                val end = sign.position
                val signValue: Int = (sign.value as Number).toInt()
                ParseResult(end, signValue)
            }
            23 -> {
                val defaults = ParserDefaults.shared
                // An offset cannot start without a sign, because PARSE_SIGN runs first.
                val sign = PARSE_SIGN.invoke(str, position) as ParseResult
                val signEnd = sign.position
                val signValue = (sign.value as Number).toInt()
                val hourRange = yg.g_2(0, 24)
                val hours = NumberParser(hourRange, 2, 2, 0).invoke(str, signEnd) as ParseResult
                val hoursValue = (hours.value as Number).toInt()
                val colon = CharParser(':')
                val afterColon = (AlternativeParser(14, colon).invoke(str, hours.position) as ParseResult).position
                // Minutes are only read when input remains.
                val minutes: ParseResult = if (afterColon < str.length) {
                    val minuteRange = yg.g_2(0, 59)
                    NumberParser(minuteRange, 2, 2, 0).invoke(str, afterColon) as ParseResult
                } else {
                    // If the input ends after the hours and colon step, minutes count as 0 and the
                    // end position stays after that step.
                    ParseResult(afterColon, zero)
                }
                // For example, hours 5 and minutes 30 give (30*60 + 5*3600) = 19800, and a sign
                // value of -1 yields -19800 seconds.
                val offsetSeconds: Int = ((minutes.value as Number).toInt() * 60 + hoursValue * 3600) * signValue
                val end = minutes.position
                ParseResult(end, offsetSeconds)
            }
            else -> try {
                val parsers = arrayOfNulls<(Any?, Any?) -> Any?>(2)
                val defaults = ParserDefaults.shared
                val zulu = StringParser("Zz", 0)
                val zuluOffset = NumberSuffix.ZULU
                parsers[0] = SequenceParser(zulu, 6, zuluOffset)
                parsers[1] = PARSE_OFFSET_SECONDS
                AlternativeParser(13, parsers).invoke(str, position) as ParseResult
            } catch (e: ParseException) {
                // The new exception reports the starting position of the zone, not where the inner
                // parser stopped.
                throw ParseException(str, position, "invalid timezone offset; expected `Z|z` or `(+-)HH:MM`")
            }
        }
    }

    /**
     * Id 7 sets the reset block, ids 8 and 10 both set the update block, and id 9 and the else
     * branch (id 11) set the release block.
     */
    fun setBlock(node: androidx.compose.ui.node.a_2, block: (Any?) -> Unit) {
        when (id) {
            7 -> a5.q_2.k(node).setResetBlock(block)
            8 -> a5.q_2.k(node).setUpdateBlock(block)
            9 -> a5.q_2.k(node).setReleaseBlock(block)
            10 -> a5.q_2.k(node).setUpdateBlock(block)
            else -> a5.q_2.k(node).setReleaseBlock(block)
        }
    }

    /**
     * Each branch tests changed against mask 0xb. For example, changed 2 or 6 gives 2 and allows
     * the skip, while 4 gives 0 and always runs the body.
     */
    fun content(composer: d0.j_2, changed: Int) {
        when (id) {
            17 -> {
                // Skip when nothing changed and the composer allows it.
                if ((changed and 0xb) == 2) {
                    val impl = composer as d0.z_2
                    if (impl.A()) {
                        impl.U()
                    }
                }
            }
            // When the skip happens, the early return keeps the title from being emitted.
            25, 27 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as d0.z_2
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                // The title text comes from the title_select_countries string resource, and 18 is
                // passed through z8.a_2.G as the size argument.
                val title = a5.p_2.C(R.string.title_select_countries, composer)
                val fontSize = z8.a_2.G(18)
                val fonts = arrayOf<s1.q_2>(b9.g_2.I(s1.d0_2.L))
                x1_2.b(title, null, 0L, fontSize, null, null, s1.v_2(fj.m_2.j0(fonts)), 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1575936, 0, 130998)
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as d0.z_2
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                // Ids 26 and 28 draw the same ic_back drawable with the content description
                // "back".
                t0_2.a(zg.d0_2.H(R.drawable.ic_back, composer), "back", null, t0.q_2.g, composer, 3128, 4)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as d0.z_2
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                t0_2.a(zg.d0_2.H(R.drawable.ic_back, composer), "back", null, t0.q_2.g, composer, 3128, 4)
            }
        }
    }

    /**
     * Ids 0 to 6 read their value from p2, and only ids 1 and 6 also use p1 as the scope passed to
     * x_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val transform = p2 as y1.r_2
            f5.x_2.m(transform.a, transform.b)
        }
        // Both fields are wrapped in z1.k_2 and saved with the same saver x_2.p, then combined by
        // f5.x_2.m.
        1 -> {
            val scope = p1 as l0.b_2
            val indent = p2 as y1.s_2
            val first = z1.k_2(indent.a)
            val saver = x_2.p
            val savedFirst = x_2.a(first, saver, scope)
            val savedSecond = x_2.a(z1.k_2(indent.b), saver, scope)
            f5.x_2.m(savedFirst, savedSecond)
        }
        2 -> {
            val packed = (p2 as c0_2).a
            val rangeConstant = c0_2.c
            // High 32 bits of the packed value.
            val start: Int = (packed shr 32).toInt()
            val defaultSaver = x_2.a
            f5.x_2.m(start, c0_2.a(packed))
        }
        3 -> {
            val packed = (p2 as z1.k_2).a
            val value = z1.k_2.c(packed)
            val defaultSaver = x_2.a
            val type = z1.k_2.b(packed)
            f5.x_2.m(value, z1.l_2(type))
        }
        // The field is returned as it is, and p1 is ignored, as in case 5.
        4 -> {
            val wrapper = p2 as g0_2
            val defaultSaver = x_2.a
            wrapper.a
        }
        5 -> {
            val wrapper = p2 as h0_2
            val defaultSaver = x_2.a
            wrapper.a
        }
        6 -> {
            val scope = p1 as l0.b_2
            val value = p2 as t1.u_2
            val defaultSaver = x_2.a
            // The text is saved with the default saver, while the range is wrapped in c0_2 and
            // saved with x_2.m.
            val savedText = x_2.a(value.a, defaultSaver, scope)
            val savedRange = x_2.a(c0_2(value.b), x_2.m, scope)
            f5.x_2.m(savedText, savedRange)
        }
        // The setter cases return Unit so they can be used where the function type expects a
        // value.
        7, 8, 9, 10, 11 -> {
            setBlock(p1 as androidx.compose.ui.node.a_2, p2 as (Any?) -> Unit)
            Unit
        }
        12 -> {
            a5.q_2.k(p1 as androidx.compose.ui.node.a_2).setModifier(p2 as o0.m_2)
            Unit
        }
        13 -> {
            a5.q_2.k(p1 as androidx.compose.ui.node.a_2).setDensity(p2 as z1.b_2)
            Unit
        }
        14 -> {
            a5.q_2.k(p1 as androidx.compose.ui.node.a_2).setLifecycleOwner(p2 as androidx.lifecycle.a0_2)
            Unit
        }
        15 -> {
            a5.q_2.k(p1 as androidx.compose.ui.node.a_2).setSavedStateRegistryOwner(p2 as w3.e_2)
            Unit
        }
        16 -> {
            val node = p1 as androidx.compose.ui.node.a_2
            val direction = p2 as z1.j_2
            val view: View = a5.q_2.k(node)
            view.layoutDirection = when (direction) {
                // The values 0 and 1 match Android's View.LAYOUT_DIRECTION_LTR and
                // View.LAYOUT_DIRECTION_RTL. Any other direction value throws instead of leaving
                // the view unchanged.
                z1.j_2.Ltr -> 0
                z1.j_2.Rtl -> 1
                else -> throw androidx.fragment.app.z_2(8)
            }
            Unit
        }
        17 -> {
            content(p1 as d0.j_2, (p2 as Number).toInt())
            Unit
        }
        // Ids 18 and 19 use the same gj.q_2.f1 call and differ only in narrowing the result to Int
        // or Long.
        18 -> gj.q_2.f1(p1 as String, p2 as yg.g_2).toInt()
        19 -> gj.q_2.f1(p1 as String, p2 as yg.g_2).toLong()
        // All five parsing ids share one entry, with p1 as the input string and p2 as the start
        // position.
        20, 21, 22, 23, 24 -> parse((p2 as Number).toInt(), p1 as String)
        25, 26, 27, 28 -> {
            content(p1 as d0.j_2, (p2 as Number).toInt())
            Unit
        }
        else -> {
            val acc = p1 as String
            val element = p2 as kg.f_2
            // An empty accumulator yields the element's text alone, and a later call adds ", "
            // before the element. Folding a then b gives "a" and then "a, b", and duplicates are
            // kept.
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
    }
}
