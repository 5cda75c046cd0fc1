/*
 * A ClassCastException carrying a fixed null-to-non-null cast message.
 */
package app.demand.util

class ToggleCastException : ClassCastException("null cannot be cast to non-null type com.savvyapps.togglebuttonlayout.Toggle")
