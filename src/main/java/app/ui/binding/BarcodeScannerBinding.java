/*
 * Holds the scanner screen's views as final fields plus the mScanning flag, and passes 0, the root
 * and null to the e_2 constructor. Subclasses supply the views and implement setScanning.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.e_2;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class
BarcodeScannerBinding
  extends e_2 {

  /**
   * The subclass's A pass reads this to choose between the progress bar and the web view; write it
   * through setScanning so that the change is marked dirty.
   */
  public boolean mScanning;
  @androidx.annotation.NonNull
  public final DecoratedBarcodeView barcodeView;
  @androidx.annotation.NonNull
  public final ImageButton closeButton;
  @androidx.annotation.NonNull
  public final ProgressBar progressBar;
  @androidx.annotation.NonNull
  public final LinearLayout instructionLayout;
  @androidx.annotation.NonNull
  public final WebView webView;

  public
  BarcodeScannerBinding(         View root, @androidx.annotation.NonNull DecoratedBarcodeView barcodeView, @androidx.annotation.NonNull ImageButton closeButton, @androidx.annotation.NonNull ProgressBar progressBar
, @androidx.annotation.NonNull LinearLayout instructionLayout, @androidx.annotation.NonNull WebView webView ) {
    super(  0, root, null);
    this.barcodeView = barcodeView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.instructionLayout = instructionLayout;
    this.webView = webView;
  }

  /**
   * Implementations store the flag and set their own dirty bit before scheduling a pass.
   */
  public abstract void setScanning(boolean scanning);
}
