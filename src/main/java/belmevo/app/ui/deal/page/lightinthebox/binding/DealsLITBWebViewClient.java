/*
 * Web view callback for the store pages matched by its patterns. It logs page starts whose address
 * falls outside the store's https host pattern, and page finishes on the store's sign-in page. It
 * turns main-frame navigations to the portal's oauth and oauth-error paths into navigation events
 * 20001 and 20002, carrying the query or the error code. It answers SSL errors either by
 * cancelling them for one script host or by switching the binding to an error view with retry.
 */
package belmevo.app.ui.deal.page.lightinthebox.binding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.widget.webview.WebViewClientProxy;
import belmevo.app.uikit.widget.webview.WebViewHandler;

class DealsLITBWebViewClient extends WebViewClientProxy.Callback {
   private final ViewDataBinding binding;
   private final DealsLITBWebViewModel viewModel;

   DealsLITBWebViewClient(ViewDataBinding binding, DealsLITBWebViewModel viewModel) {
      this.binding = binding;
      this.viewModel = viewModel;
   }

   @Override
   public WebViewHandler.Result<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
      if (TextUtils.isEmpty(url)) {
         return super.onPageStarted(view, url, favicon);
      } else {
         // The query and fragment are dropped before matching: a URL ending "?a=1#top" is cut at
         // "?", and then any remaining "#" part is removed.
         String pureUrl = url.split("\\?")[0].split("#")[0];
         Matcher accept = Pattern.compile("https://.*\\.lightinthebox\\.com((/.*)?)").matcher(pureUrl);
         // A non-matching page is only logged; loading continues through super either way.
         if (!accept.matches()) {
            Logger.logEvent("特殊事件", "兰亭打开页面", "url:" + pureUrl);
         }

         return super.onPageStarted(view, url, favicon);
      }
   }

   @Override
   public WebViewHandler.Result<Void> onPageFinished(WebView view, String url) {
      if (url != null) {
         // Matched against the full URL. The m. host with an optional listed language segment,
         // such as "/de/signin", matches, while a sign-in URL that carries a query string does
         // not.
         Matcher acceptLogin = Pattern.compile("https:\\/\\/m\\.lightinthebox\\.com((\\/(en|ja|ko|fi|pl|tr|cs|it|de|es|fr|ru|pt|nl|hu|sv|el|th|ro|no|da)){0,1})\\/signin").matcher(url);
         if (url != null && acceptLogin.matches()) {
            Logger.logEvent("特殊事件", "疑似兰亭第三方登录授权失败", url);
         }
      }

      return super.onPageFinished(view, url);
   }

   @Override
   public WebViewHandler.Result<Boolean> shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
      // Requests from subframes are never intercepted.
      if (!request.isForMainFrame()) {
         return new WebViewHandler.Result<>(false, Boolean.FALSE);
      } else {
         String url = request.getUrl().toString();
         return this.shouldOverrideUrlLoading(webView, url);
      }
   }

   @Override
   public WebViewHandler.Result<Boolean> shouldOverrideUrlLoading(WebView webView, String url) {
      // The host must be the sign-in host and the path must end in "/oauth", followed by a query.
      Uri parsedUrl = Uri.parse(url);
      String parsedPath = parsedUrl.getPath();
      // For example, the path "/account/oauth" with the query "state=x" on that host, in any
      // letter case, gives isLogin and sends "state=x" with code 20001. A null path or a null
      // query rules the match out.
      boolean isLogin = "user.parcel-portal.example".equalsIgnoreCase(parsedUrl.getHost()) && parsedPath != null && parsedUrl.getEncodedQuery() != null && parsedPath.endsWith("/oauth");
      if (isLogin) {
         this.viewModel.navigationEvent.navigate(20001, parsedUrl.getEncodedQuery());
         return new WebViewHandler.Result<>(true, Boolean.TRUE);
      } else {
         // Unlike the login case, the path must equal "/oauth-error" exactly. A query without
         // errorCode sends null with code 20002.
         boolean isError = "user.parcel-portal.example".equalsIgnoreCase(parsedUrl.getHost()) && "/oauth-error".equals(parsedPath) && parsedUrl.getEncodedQuery() != null;
         if (isError) {
            this.viewModel.navigationEvent.navigate(20002, parsedUrl.getQueryParameter("errorCode"));
            return new WebViewHandler.Result<>(true, Boolean.TRUE);
         } else {
            return new WebViewHandler.Result<>(false, Boolean.FALSE);
         }
      }
   }

   @Override
   public WebViewHandler.Result<Void> onReceivedSslError(final WebView webView, SslErrorHandler handler, SslError error) {
      String errorUrl = error.getUrl();
      // Only SSL failures for that script host are cancelled silently. Any other failure shows the
      // error view, and its retry hides the error and reloads the page.
      if (!TextUtils.isEmpty(errorUrl) && errorUrl.matches("https:\\/\\/connect\\.facebook\\.net\\/.*")) {
         handler.cancel();
      } else {
         this.binding.setVariable(BindingVariables.loading, false);
         this.binding.setVariable(BindingVariables.errorVisible, true);
         this.binding.setVariable(BindingVariables.onRetryClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               DealsLITBWebViewClient.this.binding.setVariable(BindingVariables.errorVisible, false);
               webView.reload();
            }
         });
      }

      // The proxy's default result is returned in both branches.
      return super.onReceivedSslError(webView, handler, error);
   }
}
