/*
 * Lets the user read a barcode with the camera or decode a QR code from a gallery image, and hands
 * the text back to the caller as the SCAN_RESULT extra with RESULT_OK. onCreate inflates the
 * toolbar and content stubs and wires the cancel, gallery and torch controls. It then either asks
 * for the camera permission or starts scanning. Camera scanning runs through ScanCaptureManager,
 * which the lifecycle callbacks feed only once it exists. Gallery picks come back through
 * onActivityResult and are decoded in place.
 */
package belmevo.app.ui.track.trackinputscan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import belmevo.app.fundamental.analytics.Analytics;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.AppStrings;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.binding.ContentInputScanBinding;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackInputScanActivity extends YQActivity {
  private static final String TAG = TrackInputScanActivity.class.getName();

  private CompoundBarcodeView barcodeView;
  /**
   * Stays null until startScanning runs, which is why every lifecycle forward checks it first.
   */
  private ScanCaptureManager captureManager;

  /**
   * 加载图片
   *
   * @param originUri Uri
   * @param options   BitmapFactory.Options
   * @return Bitmap
   * @throws FileNotFoundException 文件不存在异常
   */
  private Bitmap loadBitmap(Uri originUri, BitmapFactory.Options options) throws FileNotFoundException {
    // Each call opens its own stream from the content resolver and closes it in finally, ignoring
    // close errors. A missing or unreadable Uri surfaces as FileNotFoundException from
    // openInputStream.
    InputStream inputStream = null;
    try {
      inputStream = getContentResolver().openInputStream(originUri);
      return BitmapFactory.decodeStream(inputStream, null, options);
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  /**
   * 根据图片 Uri 解析出条形码(二维码)
   *
   * @param uri Uri
   * @return 条形码(二维码)
   * @throws FormatException         条形码格式不正确(无法解析)
   * @throws NotFoundException       图片内容无条形码(二维码)
   * @throws ChecksumException       条形码校验失败
   * @throws FileNotFoundException   图片不存在或者没有权限
   */
  private String decodeQrFromUri(Uri uri) throws FormatException, NotFoundException, ChecksumException, FileNotFoundException {
    // 第一次加载只是为了获取图片大小
    BitmapFactory.Options options = new BitmapFactory.Options();
    // 不加载到内存
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, this pass allocates no pixels and only fills outWidth and
    // outHeight, so its return value is ignored.
    loadBitmap(uri, options);

    options.inJustDecodeBounds = false;
    // 计算缩放比例
    int ratio = (int) (options.outHeight / 200f);
    if (ratio <= 0) {
      ratio = 1;
    }
    options.inSampleSize = ratio;
    // 根据实际缩放比加载图片像素
    Bitmap bitmap = loadBitmap(uri, options);

    // An undecodable image gives null here, which is reported to callers as a format error.
    if(bitmap == null){
      throw FormatException.getFormatInstance();
    }

    // Holds one ARGB int per pixel of the downsampled bitmap, read row by row with the width as
    // stride.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];

    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    // HybridBinarizer turns luminance into black and white using local thresholds before decoding.
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    // Only QR codes are read from images, so a picture of a linear barcode is not decoded and the
    // reader throws instead.
    QRCodeReader reader = new QRCodeReader();
    Hashtable<DecodeHintType, String> hints = new Hashtable<>();
    hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
    Result result = reader.decode(binaryBitmap, hints);
    return result.getText();
  }

  @Override
  public void finish() {
    super.finish();

    // add animation for activity
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  private void startScanning(){
    // A new manager is built on each call. initializeFromIntent gets no saved state, and decode
    // starts the camera scan whose result ScanCaptureManager returns.
    captureManager = new ScanCaptureManager(this, barcodeView);
    captureManager.initializeFromIntent(getIntent(), null);
    captureManager.decode();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the gallery pick, request code 0, is handled, so a cancelled pick leaves the scanner
    // running.
    if (resultCode == Activity.RESULT_OK && requestCode == 0) {
      Uri imageUri = data.getData();
      if (imageUri == null) {
        ToastUtils.show(AppStrings.imageUnavailable.translate());
        Logger.info(TAG, "无法获得图片");
        return;
      }

      Logger.info(TAG, "图片选择返回 Uri : %s", imageUri.toString());
      try {
        String qrContent = decodeQrFromUri(imageUri);
        Logger.info(TAG, "图片扫描成功,获得内容 :%s ", qrContent);

        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", qrContent);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Tracked after finish, which only schedules the close, so this line still runs.
        Analytics.track("条形码导入业务", "成功");
      } catch (FileNotFoundException e) {
        ToastUtils.show(AppStrings.scanFailed.translate());
        Analytics.track("条形码导入业务", "失败", "二维码图片导入失败,文件不存在");
      } catch (OutOfMemoryError e) {
        ToastUtils.show(AppStrings.scanFailed.translate());
        Analytics.track("条形码导入业务", "失败", "二维码图片导入失败,内存不足");
      } catch (ChecksumException e) {
        ToastUtils.show(AppStrings.scanFailed.translate());
        Analytics.track("条形码导入业务", "失败", "二维码图片导入失败,校验失败");
      } catch (NotFoundException e) {
        ToastUtils.show(AppStrings.scanFailed.translate());
        Analytics.track("条形码导入业务", "失败", "条形码图片导入失败,未找到条形码");
      } catch (FormatException e) {
        ToastUtils.show(AppStrings.scanFailed.translate());
        Analytics.track("条形码导入业务", "失败", "条形码图片导入失败,格式错误");
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityBinding activityBinding = DataBindingUtil.setContentView(this, BindingLayoutIds.ACTIVITY_TRACK_INPUT_SCAN);

    // 条形码扫描点击取消回调
    View.OnClickListener onCancelClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
        Analytics.track("条形码扫描业务", "失败", "用户取消");
      }
    };

    // 请求本地相册资源点击回调
    ToolbarMenus.ItemClickListener onItemClickListener = new ToolbarMenus.ItemClickListener() {
      @Override
      public void onItemSelected(int menuId) {
        // There is a single menu item, so menuId is not checked.
        pickImageFromGallery();
      }
    };

    ToolbarBinding binding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(activityBinding.toolbarStub, BindingLayoutIds.TOOLBAR);
    binding.setOnBackClick(onCancelClickListener);
    binding.setTitle(AppStrings.languageMapper.translate());

    // 添加工具栏菜单按钮
    ToolbarMenus.MenuItemInfo imageResource =
        ToolbarMenus.createItem(0, "f057", AppStrings.languageMapper.translate());
    ToolbarMenus.MenuItemInfo[] menuItems = {imageResource};
    ToolbarMenus.setup(binding.toolbar, onItemClickListener, menuItems);

    // 扫描内容区域
    final ContentInputScanBinding scanBinding = (ContentInputScanBinding) ViewStubHelper.inflateViewStubWithLayout(activityBinding.contentStub, BindingLayoutIds.TRACK_INPUT_SCAN);
    barcodeView = scanBinding.barcodeView;
    scanBinding.setTitle(AppStrings.scanTitle.translate());
    scanBinding.setHint(AppStrings.scanHint.translate());
    scanBinding.setTorchClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only flips the torch flag held by the binding.
        scanBinding.setTorchOn(!scanBinding.isTorchOn());
      }
    });
    boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    // Tells the layout whether the device reports a camera flash at all.
    scanBinding.setFlashAvailable(hasFlash);

    // Request code 125 is matched in onRequestPermissionsResult, which decides how scanning
    // starts.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 125);
    } else {
      startScanning();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(captureManager != null) {
      captureManager.onDestroy();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The barcode view gets each key first, and the activity's default handling runs only when it
    // does not consume the key.
    return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if(captureManager != null) {
      captureManager.onPause();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A grant recreates the activity so onCreate finds the permission and starts scanning. A
    // denial starts scanning anyway, so the camera failure reaches the settings dialog in
    // ScanCaptureManager.
    if (requestCode == 125) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        recreate();
      } else {
        startScanning();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(captureManager != null) {
      captureManager.onResume();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if(captureManager != null) {
      captureManager.onSaveInstanceState(outState);
    }
  }

  private void pickImageFromGallery() {
    Logger.info(TAG, "点击了请求系统图片资源按钮");
    // Any image type is accepted through a chooser, and request code 0 routes the pick back to
    // onActivityResult.
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    pickIntent.setType("image/*");
    Intent intent = Intent.createChooser(pickIntent, AppStrings.chooseImageTitle.translate());
    startActivityForResult(intent, 0);
  }
}
