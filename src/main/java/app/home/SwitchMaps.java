/*
 * Builds, once at class load, int tables indexed by enum ordinal that map constants to case
 * numbers starting at 1. Slots left unset read 0, which a switch treats as matching no case. Each
 * store is guarded against NoSuchFieldError, so a constant missing at run time leaves its slot at
 * 0 instead of failing class loading.
 */
package app.home;

import jp.elvorio.emot.model.home.SwipeDirection;

// Ordinal lookup tables used by switches over enums.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$jp$elvorio$emot$model$home$SwipeDirection;
    public static final int[] $SwitchMap$java$lang$Thread$State;

    static {
        int[] directions = new int[SwipeDirection.values().length];
        try {
            directions[SwipeDirection.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[SwipeDirection.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$elvorio$emot$model$home$SwipeDirection = directions;
        // Only NEW gets a case number (1); every other thread state reads 0 and so takes a
        // switch's default path.
        int[] threadStates = new int[Thread.State.values().length];
        try {
            threadStates[Thread.State.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$lang$Thread$State = threadStates;
    }
}
