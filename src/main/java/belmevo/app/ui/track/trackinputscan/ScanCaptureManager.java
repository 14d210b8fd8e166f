/*
 * Extends the library's capture manager so that a camera that cannot be opened leads to a dialog,
 * which offers the app's system settings page or closes the scanner. Both the success and the
 * failure outcomes are sent to analytics. The finished flag, set in onDestroy, stops that dialog
 * from appearing once the manager has been torn down.
 */
package belmevo.app.ui.track.trackinputscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import belmevo.app.fundamental.analytics.Analytics;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.AppStrings;

class ScanCaptureManager extends CaptureManager {
  private Activity activity;
  /**
   * Set once onDestroy() has run; afterwards no camera-error dialog is shown.
   */
  private boolean finished = false;
  ScanCaptureManager(Activity activity, CompoundBarcodeView barcodeView) {
    super(activity, barcodeView);
    this.activity = activity;
  }

  // 摄像头无法打开时提示用户前往设置
  @Override
  protected void displayFrameworkBugMessageAndExit(String message) {
    // A dialog needs a live window, so nothing is shown while the activity is finishing or after
    // onDestroy.
    if(activity.isFinishing()){
      return;
    }
    if(finished){
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(AppSettings.SettingsStore.translate());
    builder.setMessage(AppStrings.imageUnavailable.translate());
    builder.setNegativeButton(AppSettings.cancel.translate(), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        activity.finish();
      }
    });
    builder.setPositiveButton(AppPreferences.goToSettings.translate(), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Opens the system details page for this package, and the scanner activity stays open
        // behind it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
      }
    });
    // Cancelling the dialog, for example with back, closes the scanner just like the negative
    // button.
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        activity.finish();
      }
    });
    builder.show();
    Analytics.track("条形码扫描业务", "失败", "无法打开摄像头");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.finished = true;
  }

  @Override
  protected void returnResult(BarcodeResult barcodeResult) {
    // The base class delivers the result first, and only then is the barcode format recorded.
    super.returnResult(barcodeResult);
    Analytics.track("条形码扫描业务", "成功", "编码类型:" + barcodeResult.getBarcodeFormat().toString());
  }
}
