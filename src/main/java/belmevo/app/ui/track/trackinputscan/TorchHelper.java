/*
 * Switches the torch of the given scanner view on or off according to the flag.
 */
package belmevo.app.ui.track.trackinputscan;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class TorchHelper {

  public static void setTorch(CompoundBarcodeView compoundBarcodeView, boolean open) {
    if (open) {
      compoundBarcodeView.setTorchOn();
    } else {
      compoundBarcodeView.setTorchOff();
    }
  }
}
