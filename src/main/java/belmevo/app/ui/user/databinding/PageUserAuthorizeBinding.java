/*
 * Builds the consent page either through inflate() or through the data binding framework, and
 * looks up its views once in the constructor. It fills five texts from values set by the caller.
 * The nested toolbar gets its own binding object, and the confirm button is left public with no
 * listener, so the owner wires both. The setters only store a value and mark the binding dirty;
 * the text reaches the views in bind().
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds page_user_authorize, the consent page of an app that asks for access: its name, address,
 * description, the scopes it asks for, the service agreement and the confirm button.
 */
public class PageUserAuthorizeBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final TextView confirmButton;
    private final TextView appNameView;
    private final TextView appUrlView;
    private final TextView descriptionView;
    private final TextView scopesView;
    private final TextView agreementView;
    private String appName;
    private String appUrl;
    private String description;
    /**
     * scopes and agreement take a CharSequence, so styled or span-carrying text reaches their
     * views as given.
     */
    private CharSequence scopes;
    private CharSequence agreement;

    public PageUserAuthorizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // DataBindingUtil.bind gives the included toolbar its own binding object. That view must
        // be the root of a data binding layout, otherwise bind throws.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        confirmButton = root.findViewById(R.id.confirmButton);
        appNameView = root.findViewById(R.id.appName);
        appUrlView = root.findViewById(R.id.appUrl);
        descriptionView = root.findViewById(R.id.description);
        scopesView = root.findViewById(R.id.scopes);
        agreementView = root.findViewById(R.id.agreement);
    }

    public static PageUserAuthorizeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must place the
        // returned root in its hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.page_user_authorize, null, false);
    }

    public void setAppName(String appName) {
        this.appName = appName;
        changed();
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
        changed();
    }

    public void setDescription(String description) {
        this.description = description;
        changed();
    }

    public void setScopes(CharSequence scopes) {
        this.scopes = scopes;
        changed();
    }

    public void setAgreement(CharSequence agreement) {
        this.agreement = agreement;
        changed();
    }

    @Override
    protected void bind() {
        text(appNameView, appName);
        text(appUrlView, appUrl);
        text(descriptionView, description);
        text(scopesView, scopes);
        text(agreementView, agreement);
    }
}
