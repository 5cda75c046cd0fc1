/*
 * Abstract binding that holds the views of a screen as public final fields: a DrawerLayout, three
 * container layouts, five ImageButtons, nine RadioButtons with a RadioGroup, a TextView, a toggle
 * layout, a toolbar, a divider View and a custom pager. Three booleans, drawerOpen, playing and
 * speedSelected, carry bound state, and a subclass supplies a setter for each. The constructor
 * only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpeedControlBaseBinding extends ViewDataBinding {
  /**
   * Parameters are positional and many share a type (five ImageButtons, nine RadioButtons), so a
   * subclass that swaps two arguments still compiles but stores the wrong views.
   */
  public SpeedControlBaseBinding(View _root,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.RelativeLayout headerLayout, android.widget.LinearLayout controlsLayout,
      android.widget.ImageButton backButton,
      android.widget.ImageButton nextButton,
      android.widget.ImageButton playButton,
      android.widget.ImageButton rewindButton,
      android.widget.ImageButton forwardButton, android.widget.RadioButton speedOption1,
      android.widget.RadioButton speedOption2, android.widget.RadioButton speedOption3,
      android.widget.RadioButton speedOption4, android.widget.RadioButton speedOption5,
      android.widget.RadioButton speedOption6, android.widget.RadioButton speedOption7,
      android.widget.RadioButton speedOption8, android.widget.RadioButton speedOption9,
      android.widget.RadioGroup speedGroup, android.widget.TextView speedText,
      com.savvyapps.togglebuttonlayout.ToggleButtonLayout toggleLayout,
      androidx.appcompat.widget.Toolbar toolbar, android.view.View speedDivider,
      jp.elvorio.emot.ui.customView.SpeedControlViewPager speedPager) {
    super(0, _root, null);
    this.drawerLayout = drawerLayout;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.controlsLayout = controlsLayout;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.speedOption1 = speedOption1;
    this.speedOption2 = speedOption2;
    this.speedOption3 = speedOption3;
    this.speedOption4 = speedOption4;
    this.speedOption5 = speedOption5;
    this.speedOption6 = speedOption6;
    this.speedOption7 = speedOption7;
    this.speedOption8 = speedOption8;
    this.speedOption9 = speedOption9;
    this.speedGroup = speedGroup;
    this.speedText = speedText;
    this.speedDivider = speedDivider;
    this.toolbar = toolbar;
    this.toggleLayout = toggleLayout;
    this.speedPager = speedPager;
  }

  /**
   * drawerOpen, playing and speedSelected are public and not final; assigning them directly skips
   * the matching abstract setter, which is where a subclass can react to the new value.
   */
  public boolean drawerOpen;

  public boolean playing;

  public boolean speedSelected;

  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.RelativeLayout headerLayout;

  public final android.widget.LinearLayout controlsLayout;

  public final android.widget.ImageButton backButton;

  public final android.widget.ImageButton nextButton;

  public final android.widget.ImageButton playButton;

  public final android.widget.ImageButton rewindButton;

  public final android.widget.ImageButton forwardButton;

  /**
   * The nine options are separate numbered fields, not an array, so code that walks them must name
   * each one.
   */
  public final android.widget.RadioButton speedOption1;

  public final android.widget.RadioButton speedOption2;

  public final android.widget.RadioButton speedOption3;

  public final android.widget.RadioButton speedOption4;

  public final android.widget.RadioButton speedOption5;

  public final android.widget.RadioButton speedOption6;

  public final android.widget.RadioButton speedOption7;

  public final android.widget.RadioButton speedOption8;

  public final android.widget.RadioButton speedOption9;

  public final android.widget.RadioGroup speedGroup;

  public final android.widget.TextView speedText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final android.view.View speedDivider;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final com.savvyapps.togglebuttonlayout.ToggleButtonLayout toggleLayout;

  public final jp.elvorio.emot.ui.customView.SpeedControlViewPager speedPager;

  /**
   * Each abstract setter pairs with the public boolean of the same name; this class does not store
   * the value itself.
   */
  public abstract void setDrawerOpen(boolean drawerOpen);

  public abstract void setPlaying(boolean playing);

  public abstract void setSpeedSelected(boolean speedSelected);
}
