package vk

// Timber under its lost name: holds the facade
object b_2 {
    @JvmField val a: a_2 = a_2
}
