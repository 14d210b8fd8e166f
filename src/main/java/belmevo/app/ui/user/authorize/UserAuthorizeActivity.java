/*
 * On create it shows the page with the confirm button disabled and requests the app's
 * registration, appending the link's encoded query to the OAuth endpoint. The registration
 * response fills the binding and enables the button, so authorize only runs once registration is
 * set. Confirming builds a form body from the registration's session id and scope names, posts it,
 * and on success raises a navigation event that the anonymous NavigationHandler acts on. A failure
 * in either request only shows a toast and leaves the page open.
 */
package belmevo.app.ui.user.authorize;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.GlobalAgreementOAuthKeys;
import belmevo.app.index.resource.UserPOAuthKeys;
import belmevo.app.oauth.AppRegistration;
import belmevo.app.oauth.AppScope;
import belmevo.app.oauth.OAuthRequest;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.PageUserAuthorizeBinding;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * The consent page of an app asking for access (link belmevo://oauth.parcels.example/authorize?query):
 * it shows the app from its registration (name, address, description, scopes, service agreement);
 * confirming posts the consent (OAuthRequest) and hands the authorize URL back to the caller.
 */
public class UserAuthorizeActivity extends AppCompatActivity {
    static final String OAUTH_URL = "https://user.parcels.example/api/oauth";

    private final SingleUIEvent<NavigationEvent2> navigation = new SingleUIEvent<>();
    private AppRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PageUserAuthorizeBinding binding = PageUserAuthorizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created for its effect of handling navigation events for this activity. No reference to
        // it is kept.
        new NavigationHandler(this, navigation) {
        };
        binding.toolbar.setTitle(UserPOAuthKeys.pMainPTitle.getText());
        binding.toolbar.setBackClickListener(v -> finish());
        binding.confirmButton.setText(UserPOAuthKeys.mbOAuthBtnOauth.getText());
        // Stays disabled until the registration arrives, because authorize reads registration
        // fields, which are null before then.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setOnClickListener(v -> authorize());

        Uri link = getIntent().getData();
        // The encoded query is reused as it is, so its percent-escapes survive. A link without a
        // query yields the bare endpoint URL.
        String query = link == null ? null : link.getEncodedQuery();
        AppContainer container = AppContainer.getInstance();
        container.getRequestManager().add(new ApiRequest<AppRegistration>(new FormRequest(new ApiConfig(OAUTH_URL + (query == null ? "" : "?" + query),
                "getAppRegistration", "v1"), new java.util.HashMap<String, Object>()), AppRegistration.class, response -> {
            // A non-zero code or missing data counts as failure. The button then stays disabled,
            // so going back is the only way out.
            if (response.getCode() != 0 || response.getData() == null) {
                ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                return;
            }
            registration = response.getData();
            binding.setAppName(registration.appName);
            binding.setAppUrl(registration.appUrl);
            binding.setDescription(registration.appDescription);
            SpannableStringBuilder scopes = new SpannableStringBuilder(UserPOAuthKeys.mbOAuthFieldAuthorizationInfo.getText());
            if (registration.appScopes != null) {
                for (AppScope scope : registration.appScopes) {
                    // Each scope adds one bullet line, using its content text and falling back to
                    // its name when content is null.
                    scopes.append("\n• ").append(scope.content != null ? scope.content : scope.name);
                }
            }
            binding.setScopes(scopes);
            binding.setAgreement(UserPOAuthKeys.mbOAuthServiceAgreementDesc.getText() + "\n"
                    + GlobalAgreementOAuthKeys.desc.get(registration.appName));
            binding.confirmButton.setEnabled(true);
        }, networkError(), null));
    }

    private void authorize() {
        // Example: session "a b" with scopes read and write gives
        // "sessionId=a%20b&scope=read&scope=write", with the scope key repeated once per scope.
        StringBuilder body = new StringBuilder("sessionId=").append(Uri.encode(registration.sessionId));
        if (registration.appScopes != null) {
            for (AppScope scope : registration.appScopes) {
                body.append("&scope=").append(Uri.encode(scope.name));
            }
        }
        ApiRequest<Map> consent = new ApiRequest<>(new OAuthRequest(new ApiConfig(OAUTH_URL, "authorize", "v1").getRequestUrl(),
                body.toString()), Map.class, response -> {
            // authorizeUrl is read from the response map. A null or empty value counts as failure
            // even when the code is 0.
            Object url = response.getData() == null ? null : response.getData().get("authorizeUrl");
            if (response.getCode() == 0 && url != null && !TextUtils.isEmpty(url.toString())) {
                // common code 4: RESULT_OK with AUTHORIZE_URL, then close
                navigation.set(new NavigationEvent2(4, url.toString()));
            } else {
                ToastUtils.show(UserUtils.getResponseErrorMessage(response));
            }
        }, networkError(), null);
        AppContainer.getInstance().getRequestManager().add(consent);
    }

    private Response.ErrorListener networkError() {
        // Every transport error shows the same generic network text, for both the registration and
        // the consent request.
        return error -> ToastUtils.show(CommonMessages.networkError.getText());
    }
}
