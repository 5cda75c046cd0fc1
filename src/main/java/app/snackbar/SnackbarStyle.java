/*
 * Maps each of three snackbar styles to three color resource ids: background, message text and
 * action button text. SnackbarMaker reads them. Notice and Error use the white label color and
 * Caution the black one.
 */
package app.snackbar;

import jp.elvorio.emot.R;


public enum SnackbarStyle {
    Notice(R.color.snackbar_background_notice, R.color.snackbar_label_color_white, R.color.snackbar_action_btn_label_notice),
    Caution(R.color.snackbar_background_caution, R.color.snackbar_label_color_black, R.color.snackbar_action_btn_label_caution),
    Error(R.color.snackbar_background_error, R.color.snackbar_label_color_white, R.color.snackbar_action_btn_label_error),
    ;

    private final int background;
    private final int labelTextColor;
    private final int actionLabelTextColor;

    SnackbarStyle(int background, int labelTextColor, int actionLabelTextColor) {
        this.background = background;
        this.labelTextColor = labelTextColor;
        this.actionLabelTextColor = actionLabelTextColor;
    }

    /**
     * All three getters return resource ids, not color values; resolve them with a Context, as
     * SnackbarMaker does through ContextCompat.getColor.
     */
    public final int getActionLabelTextColor() {
        return actionLabelTextColor;
    }

    public final int getBackground() {
        return background;
    }

    public final int getLabelTextColor() {
        return labelTextColor;
    }
}
