package jp.elvorio.emot.model.home

/** A vertical swipe on a home page's bottom sheet. */
enum class SwipeDirection { UP, DOWN }
