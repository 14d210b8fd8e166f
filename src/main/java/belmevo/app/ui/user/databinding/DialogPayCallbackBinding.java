/*
 * Fills the payment result dialog. The setters store texts, colours, margins and the button
 * handler, and each then calls changed(); bind() writes them onto the six text views, which the
 * constructor looks up once. The outcome colour resource goes on both the tips strip and the
 * button, and the button's side margins are rewritten in its layout params on every bind.
 * inflate() builds the layout without attaching it, so the caller places the root itself.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;

/**
 * Binds dialog_pay_callback, the payment result: the outcome text on the outcome's colour, the
 * provider and the amount, and the button.
 */
public class DialogPayCallbackBinding extends UserBinding {
    private final TextView tipsView;
    private final TextView paymentMethodView;
    private final TextView providerView;
    private final TextView totalPaymentView;
    private final TextView priceView;
    private final TextView buttonView;
    private Boolean isSucceed;
    private String tips;
    private String paymentMethodString;
    private String providerString;
    private String totalPaymentString;
    private String priceString;
    /**
     * A resource id for setBackgroundResource, not a colour value. 0 means the layout's own
     * backgrounds are left untouched.
     */
    private int backgroundColorId;
    /**
     * A packed ARGB colour value, not a resource id, because it goes straight to
     * setTextColor(int).
     */
    private int buttonTextColor;
    private String buttonString;
    private View.OnClickListener onClick;
    /**
     * Left and right button margins in pixels, because they are written directly into
     * MarginLayoutParams.
     */
    private int marginLeft;
    private int marginRight;

    public DialogPayCallbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tipsView = root.findViewById(R.id.tips);
        paymentMethodView = root.findViewById(R.id.paymentMethod);
        providerView = root.findViewById(R.id.provider);
        totalPaymentView = root.findViewById(R.id.totalPayment);
        priceView = root.findViewById(R.id.price);
        buttonView = root.findViewById(R.id.button);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root is not added to any view
     * and the caller must attach it. With no parent, the root's own layout_ attributes are not
     * turned into layout params.
     */
    public static DialogPayCallbackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_pay_callback, null, false);
    }

    public Boolean getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(Boolean isSucceed) {
        this.isSucceed = isSucceed;
        changed();
    }

    public void setTips(String tips) {
        this.tips = tips;
        changed();
    }

    public void setPaymentMethodString(String paymentMethodString) {
        this.paymentMethodString = paymentMethodString;
        changed();
    }

    public void setProviderString(String providerString) {
        this.providerString = providerString;
        changed();
    }

    public void setTotalPaymentString(String totalPaymentString) {
        this.totalPaymentString = totalPaymentString;
        changed();
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
        changed();
    }

    public void setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
        changed();
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        changed();
    }

    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        changed();
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        changed();
    }

    @Override
    protected void bind() {
        text(tipsView, tips);
        // Both views take the same outcome colour: a success colour id, for example, tints the
        // tips strip and the button alike. With 0 neither background is touched, so a background
        // set by an earlier bind stays.
        if (backgroundColorId != 0) {
            tipsView.setBackgroundResource(backgroundColorId);
            buttonView.setBackgroundResource(backgroundColorId);
        }
        text(paymentMethodView, paymentMethodString);
        text(providerView, providerString);
        text(totalPaymentView, totalPaymentString);
        text(priceView, priceString);
        text(buttonView, buttonString);
        buttonView.setTextColor(buttonTextColor);
        buttonView.setOnClickListener(onClick);
        // The cast requires the button's parent to give it margin-capable params. Any other params
        // type throws ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        // Setting the params again is what makes the view request a layout with the new margins.
        // Changing the fields alone does not.
        buttonView.setLayoutParams(params);
    }
}
