/*
 * Holds a profile form's register button, progress bar, four gender radio buttons and their group,
 * a birth year spinner and a toolbar, all given once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

public abstract class ProfileFormBinding extends androidx.databinding.e_2 {

    public final Spinner birthYearSpinner;

    public final RadioButton diverseButton;

    public final RadioButton femaleButton;

    public final RadioGroup genderGroup;

    public final ProgressBar progressBar;

    public final RadioButton maleButton;

    public final Button registerButton;

    public final RadioButton otherButton;

    public final Toolbar toolbar;


    /**
     * The four RadioButton parameters share a type, so only position decides the field each lands
     * in; passing them out of order swaps the fields with no error.
     */
    public ProfileFormBinding(View view, Button button, ProgressBar progressBar2, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup, Spinner spinner, Toolbar toolbar2) {
        super(0, view, null);
        this.registerButton = button;
        this.progressBar = progressBar2;
        // The generated binding passes the radio buttons in the order of their ids: d, f, m, x.
        this.diverseButton = radioButton;
        this.femaleButton = radioButton2;
        this.maleButton = radioButton3;
        this.otherButton = radioButton4;
        this.genderGroup = radioGroup;
        this.birthYearSpinner = spinner;
        this.toolbar = toolbar2;
    }
}
