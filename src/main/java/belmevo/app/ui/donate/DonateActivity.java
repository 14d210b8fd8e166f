package belmevo.app.ui.donate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.web.WebViewArguments;
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment;
import belmevo.app.uikit.utils.ToastUtils;

public class DonateActivity extends YQActivity {
    private DonateWebFragment webFragment;
    private String pendingMessage;

    /**
     * Has the View-parameter signature used for click handlers and simply finishes, which plays
     * the exit animation.
     */
    public void cancel(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after `super.finish` so the exit transition mirrors the slide-in set in `onCreate`.
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    /**
     * 处理支付页面和提示页面的返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the payment screen the fragment starts through `getActivity()`.
        if(requestCode == 10086){
            // Success needs RESULT_OK, non-null data and a "code" extra of 0. A missing code reads
            // as -1 and is treated as failure.
            if(resultCode == RESULT_OK && data != null
                    && data.getIntExtra("code",-1) == 0){
                webFragment.loadUrl("https://donate.example/en/thanks");
            } else {
                // 显示错误信息
                pendingMessage = data == null ? null : data.getStringExtra("message");
            }
        } else if(requestCode == 10087){
            // 10087 is the message screen launched from `onResume`.
            if(resultCode == RESULT_OK && data.getIntExtra("ACTION_TYPE",-1) == 1){
                webFragment.loadUrl("https://donate.example/en/nevermind");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
        setContentView(R.layout.activity_donate);
        FragmentManager fragmentManager = getSupportFragmentManager();

        String currentLanguageTag = YQApplication.getInstance().getLanguageSettings().getLanguageCode();
        String currentLocale = currentLanguageTag.toLowerCase();
        String targetLocale = "zh-CN";

        String donateUrl = TextUtils.equals(targetLocale.toLowerCase(), currentLocale) ?
                "https://donate.example/zh-cn/index?platform=android" :
                String.format("https://donate.example/%s/index?platform=android&version=v2", currentLanguageTag);

        webFragment = DonateWebFragment.newInstance(donateUrl);
        fragmentManager.beginTransaction()
                .replace(R.id.flContent, webFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure message stored by `onActivityResult` is shown on the next resume. It is
        // cleared right after launching so the message screen opens once.
        if(pendingMessage != null){
            Bundle args = WebViewArguments.createArguments(AppSettings.SettingsStore.getText(), pendingMessage, false);
            Intent i = new Intent(this, YQFragmentActivity.class);
            i.putExtras(args);
            i.putExtra("CLASS_NAME", WebViewArguments.class.getName());
            startActivityForResult(i,10087);
            pendingMessage = null;
        }
    }

    public static class DonateWebFragment extends BaseWebFragment {
        /**
         * Puts the start URL into the fragment's arguments under the "url" key.
         */
        public static DonateWebFragment newInstance(String url) {
            DonateWebFragment fragment = new DonateWebFragment();
            Bundle arg = new Bundle();
            arg.putString("url", url);
            fragment.setArguments(arg);

            return fragment;
        }

        @Override
        protected boolean shouldOverrideUrl(WebView view, String url) {
            // Checked first, so pay links never reach the external-link branch even though they
            // are not HTTPS.
            if(url.startsWith("example://pay/create")){
                // 当前APP支付
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivityForResult(intent, 10086);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;

            } else if(getActivity() != null && !("https".equalsIgnoreCase(Uri.parse(url).getScheme())
                    && "donate.example".equalsIgnoreCase(Uri.parse(url).getHost()))){
                // 打开外部链接
                try {
                    Intent viewLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(viewLink);
                } catch (ActivityNotFoundException e) {
                    // When no app can open the link, a toast is shown instead. The method still
                    // returns true, so the WebView does not navigate.
                    ToastUtils.show(ErrorMessages.ErrorStrings.getText());
                }
                return true;
            }

            // Every branch returns true, so the WebView never handles navigation itself; in-site
            // pages go through the fragment's own `loadUrl`.
            loadUrl(url);
            return true;
        }
    }
}
