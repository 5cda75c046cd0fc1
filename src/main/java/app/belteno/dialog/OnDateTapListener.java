package app.belteno.dialog;

/**
 * No members; DateTapGestureListener casts any instance to ErrorCallback.
 */
public interface OnDateTapListener {
}
