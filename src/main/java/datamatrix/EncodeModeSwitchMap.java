/*
 * Maps each EncodeMode ordinal to a case number for switch statements: C40 to 1 through BASE256 to
 * 5, while PAD_ENCODE and ASCII_ENCODE keep the default 0.
 */
package datamatrix;

public abstract class EncodeModeSwitchMap {

    /**
     * Sized from values(), so every current ordinal is a valid index.
     */
    public static final int[] map = new int[EncodeMode.values().length];

    // A constant missing at run time is skipped.
    static {
        try {
            map[EncodeMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EncodeMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EncodeMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EncodeMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EncodeMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
