package app.belteno.dialog;

/**
 * No members; DateTapGestureListener casts any instance to DatePagerClickListener.
 */
public interface OnDateTapListener {
}
