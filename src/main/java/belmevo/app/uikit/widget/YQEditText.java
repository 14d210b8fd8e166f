/*
 * A FrameLayout that inflates a data-binding layout holding a title, an edit field, a clear
 * button, a password toggle, a password hint and a countdown view, then sets them up from XML
 * attributes. The styled attributes decide whether the password toggle and countdown view show and
 * which input type the field starts with. Focus and text listeners keep the spacer colours, the
 * clear button and the password hint in step with focus and content. editTextString mirrors the
 * binding's text property: changes to that property update it, and setEditTextString pushes values
 * back only when they differ.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import belmevo.app.uikit.AttrIds;
import belmevo.app.uikit.BR;
import belmevo.app.uikit.ColorIds;
import belmevo.app.uikit.binding.YqEditTextBinding;

/**
 * 标题
 * EditText
 * Password 眼睛
 * 清除 x
 * 带倒计时倒计时按钮
 */
public class YQEditText extends FrameLayout {
    /**
     * Inflated once in initView and attached to this view; every method reaches the child views
     * through it.
     */
    private YqEditTextBinding binding;
    /**
     * Read from the password attribute in initView; both listeners check it, so the password hint
     * can only appear for password fields.
     */
    private boolean passwordEnabled;
    /**
     * Last value taken from or sent to the binding's text property; it starts empty rather than
     * null.
     */
    private String editTextString = "";

    /**
     * Both shorter constructors pass into the three-argument one, so initView runs once per
     * instance.
     */
    public YQEditText(Context context) {
        this(context, null, 0);
    }

    public YQEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YQEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr){
        binding = YqEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        // When the binding's text property changes, it is copied into editTextString; if
        // binding.setText in setEditTextString notifies back, the equality check there ends the
        // round trip.
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == BR.text) {
                    setEditTextString(binding.getText());
                }

            }
        });

        // 清空文本框
        binding.clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 还原文本框的状态
                binding.editText.setText("");
            }
        });

        // 显示/隐藏密码
        binding.passwordToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact, so any input type other than plain text-plus-password
                // counts as visible and gets masked. Masking resets the typeface to the default
                // font and gives the toggle the normal colour; unmasking turns suggestions off and
                // gives it the highlight colour.
                if (binding.editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.editText.setTypeface(Typeface.DEFAULT);
                    binding.passwordToggle.setTextColor(context.getResources().getColor(ColorIds.normal));
                } else {
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    binding.passwordToggle.setTextColor(context.getResources().getColor(ColorIds.highlight));
                }
                // 光标移到末尾
                binding.editText.setSelection(binding.editText.getText().toString().length());
            }
        });

        binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both spacers use the focused colour while focused and the normal colour
                // otherwise; focusSpacer is shown only while focused.
                int colorId = hasFocus ? ColorIds.focused : ColorIds.normal;

                binding.spacer.setBackground(new ColorDrawable(context.getResources().getColor(colorId)));
                binding.focusSpacer.setBackground(new ColorDrawable(context.getResources().getColor(colorId)));
                binding.focusSpacer.setVisibility(hasFocus ? VISIBLE : GONE);

                // The text is trimmed here but not in afterTextChanged, so a field holding only
                // spaces hides the clear button on a focus change, yet shows it after an edit.
                String editStr = binding.editText.getText().toString().trim();
                binding.clearButton.setVisibility(hasFocus && editStr.length() > 0 ? VISIBLE : GONE);
                binding.passwordHint.setVisibility(hasFocus && editStr.length() > 0 && passwordEnabled ? VISIBLE : GONE);
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus is ignored here, so text set from code shows the clear button even while
                // the field is unfocused.
                String editStr = binding.editText.getText().toString();
                binding.clearButton.setVisibility(editStr.length() > 0 ? VISIBLE : GONE);
                binding.passwordHint.setVisibility(editStr.length() > 0 && passwordEnabled ? VISIBLE : GONE);
            }
        });

        // Both booleans default to false; recycling in finally releases the TypedArray even if a
        // read throws.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.YQEditText, defStyleAttr, 0);
        try {
            final String title = typedArray.getString(AttrIds.YQEditText_title);
            final String hint = typedArray.getString(AttrIds.YQEditText_hint);
            passwordEnabled = typedArray.getBoolean(AttrIds.YQEditText_password, false);
            boolean countDownEnabled = typedArray.getBoolean(AttrIds.YQEditText_countDown, false);

            binding.setTitle(title);
            binding.editText.setHint(hint);
            binding.passwordToggle.setVisibility(passwordEnabled ? VISIBLE : GONE);
            binding.countDownView.setVisibility(countDownEnabled ? VISIBLE : GONE);

        } finally {
            typedArray.recycle();
        }

        // 按是否为密码框设置输入类型
        int fontSetting = passwordEnabled
                ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Set after the attributes are read, since the choice depends on passwordEnabled; the
        // default typeface then gives both modes the same font.
        binding.editText.setInputType(fontSetting);
        binding.editText.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Adds a watcher that calls the inverse binding listener after every edit of the inner
     * EditText; a null listener adds nothing. Each call adds another watcher, and none is removed.
     */
    public static void setEditTextStringListener(YQEditText editText, final InverseBindingListener listener) {
        if (listener != null) {
            editText.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.onChange();
                }
            });
        }
    }

    public void addTextWatcher(TextWatcher textWather) {
        binding.editText.addTextChangedListener(textWather);
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public String getEditTextString() {
        return editTextString;
    }

    public YQCountDownTimeTextView getYQCountDownTimeTextView() {
        return binding.countDownView;
    }

    /**
     * The binding is only updated when the value differs; TextUtils.equals treats two nulls as
     * equal, so null can be stored.
     */
    public void setEditTextString(String string) {
        if (!TextUtils.equals(editTextString, string)) {
            editTextString = string;
            binding.setText(string);
        }
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
    }

    /**
     * Clearing focus first makes the focus listener repaint the spacers in the normal colour and
     * hide focusSpacer; the lines after then paint the error colour and show focusSpacer again.
     * The error look lasts until the next focus change.
     */
    public void setVerticalSpacerErrorColor() {
        binding.editText.clearFocus();

        binding.spacer.setBackground(new ColorDrawable(getResources().getColor(ColorIds.error)));
        binding.focusSpacer.setBackground(new ColorDrawable(getResources().getColor(ColorIds.error)));
        binding.focusSpacer.setVisibility(VISIBLE);
    }
}
