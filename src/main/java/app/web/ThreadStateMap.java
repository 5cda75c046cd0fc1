/*
 * Lookup table from Thread.State ordinal to a switch index: TERMINATED maps to 1, TIMED_WAITING to
 * 2, and every other state to 0. A constant missing at runtime leaves its slot at 0.
 */
package app.web;

public abstract class ThreadStateMap {
    public static final int[] $SwitchMap$java$lang$Thread$State;

    static {
        int[] states = new int[Thread.State.values().length];
        try {
            states[Thread.State.TERMINATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            states[Thread.State.TIMED_WAITING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$java$lang$Thread$State = states;
    }
}
