/*
 * Static helpers for the user screens. They turn API error codes into displayable text, name
 * languages, build help-article addresses, check email syntax, recolour links in spanned text and
 * word payment results. Several lookups go through the process-wide AppContainer singleton, so it
 * must be set up before those methods run. None of the methods keep state of their own.
 */
package belmevo.app.ui.user;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.Map;
import java.util.regex.Pattern;

import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.index.resource.LanguageNames;
import belmevo.app.index.resource.LanguageSettings;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.index.resource.PayPPaymentResultKeys;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.widget.ColorUrlSpan;

public class UserUtils {
    public static String getErrorMessage(int errorCode, String errorMsg) {
        // Wraps the code and message in an ApiResponse so both entry points share one mapping.
        return getResponseErrorMessage(new ApiResponse<>(errorCode, errorMsg));
    }

    public static String getResponseErrorMessage(ApiResponse response) {
        int errorCode = response.getCode();
        switch (errorCode) {
            // Codes with fixed text are matched first; -10000 always yields the shared network
            // error text, whatever the server message says.
            case -10000:
                return CommonMessages.NETWORK_ERROR.getText();
            case -10010102: {
                // The remaining wait time in seconds comes in the "Arg0" entry when present
                Object msg = response.getData();
                // Default used when the data is not a Map or has no Arg0 key; for example, null
                // data gives the template with "60" for {0}. A present Arg0 must be a String, or
                // the cast throws.
                String leftSecond = "60";
                if (msg instanceof Map) {
                    Map msgMap = (Map) msg;
                    if (msgMap.containsKey("Arg0")) {
                        leftSecond = (String) msgMap.get("Arg0");
                    }
                }
                // The template is looked up by the code's text, "-10010102", and its {0}
                // placeholder is replaced with the seconds.
                return ErrorMessageTemplates.ERROR_CODE.getText(String.valueOf(-10010102)).replace("{0}", leftSecond);
            }
            default: {
                // Fallback order: the localized message for the code, then the server's own
                // message, then a generic string. For example, code 42 with neither message gives
                // "Error Code:42".
                String errorMessage = AppContainer.getInstance().getErrorMessages().getMessage(errorCode);
                if (!TextUtils.isEmpty(errorMessage))
                    return errorMessage;
                String rawMessage = response.getMessage();
                if (!TextUtils.isEmpty(rawMessage))
                    return rawMessage;
                return "Error Code:" + errorCode;
            }
        }
    }

    public static String getLanguageName(int errorCode) {
        // If the key derived from the code is in the LanguageNames group, returns that language's
        // name. Otherwise returns the fallback text with the trimmed suffix text removed.
        return AppContainer.getInstance().getAppLocale().getGroup(LanguageNames.class).getKeys().contains(AppTheme.keyOf(errorCode)) ?
                LanguageNames.NAME.getText(AppTheme.keyOf(errorCode)) : LocaleStrings.FALLBACK.getText().replace(AppInfo.SUFFIX.getText().trim(), "");
    }

    public static String getHelpUrl(String index) {
        // The LanguageSettings CODE string for the configured language selects that locale's URL
        // path segment. The index and a from=app query are then added to a fixed help-article
        // address.
        String locale = AppContainer.getInstance().getAppLocale().getString(LanguageSettings.CODE, AppContainer.getInstance().getConfig().getLanguage());
        return "https://app.shipment-portal.example/" + LanguageSettings.URL_PATH.getText(locale) + "/help/articles/" + index + "?from=app";
    }

    public static boolean isValidEmail(String email) {
        // Only the shape is checked: non-whitespace characters, an @, then word characters,
        // hyphens or dots to the end. For example, "a@b" passes and "a b@c" fails. The pattern is
        // compiled on every call, and a null email throws from matcher.
        Pattern pattern = Pattern.compile("^[\\S]+@[\\w\\-\\.]+$", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email).matches();
    }

    public static Spannable replaceUrlSpans(Context context, Spannable span) {
        // The spans are collected up front, so removing them inside the loop does not disturb the
        // iteration. Each one is replaced in place by a ColorUrlSpan with the same URL and range,
        // coloured with the link colour, and the same Spannable is returned.
        URLSpan[] urlSpans = span.getSpans(0, span.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int spanStart = span.getSpanStart(urlSpan);
            int spanEnd = span.getSpanEnd(urlSpan);
            span.removeSpan(urlSpan);
            span.setSpan(new ColorUrlSpan(urlSpan.getURL(), ViewUtils.getColor(context, PayResultColors.LINK)), spanStart, spanEnd, 0);
        }
        return span;
    }

    /** The same as replaceUrlSpans. */
    public static Spannable formatLinks(Context context, Spannable span) {
        return replaceUrlSpans(context, span);
    }

    /**
     * The text shown for a payment's outcome: code 0 paid, -1 nothing to pay, else the failure with the
     * billing's answer and code.
     */
    public static String payResultMessage(int code, String response) {
        if (code == 0) {
            return PayPPaymentResultKeys.sbSuccessDesc.getText();
        }
        // Every nonzero code, -1 included, takes the failure text. For example, code 3 with
        // response "denied" gives the failure text plus " (3: denied)", and an empty response
        // gives " (3)".
        String failure = PayPPaymentResultKeys.sbFailureDesc.getText();
        return TextUtils.isEmpty(response) ? failure + " (" + code + ")" : failure + " (" + code + ": " + response + ")";
    }
}
