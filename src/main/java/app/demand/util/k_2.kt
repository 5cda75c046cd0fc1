package app.demand.util

import java.io.Serializable

// kotlin.Pair under its lost name: a holds the first value, b the second
data class k_2<out A, out B>(@JvmField val a: A, @JvmField val b: B) : Serializable {
    override fun toString(): String = "($a, $b)"
}
