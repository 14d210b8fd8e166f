package belmevo.app.ui.track.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Links a text view and a text field both ways: the view shows the field, and every edit is written back to it.
 * A view follows one field at a time; linking it again (or to null) ends the previous link.
 */
public final class TextFieldLink extends Observable.OnPropertyChangedCallback implements TextWatcher {
    /** Keyed-tag id outside the app's resource package (0x7f), so no resource takes it. */
    private static final int TAG = 0x7e000103;
    private final TextView view;
    private final ObservableField<String> field;

    private TextFieldLink(TextView view, ObservableField<String> field) {
        this.view = view;
        this.field = field;
    }

    public static void link(TextView view, ObservableField<String> field) {
        Object old = view.getTag(TAG);
        if (old instanceof TextFieldLink) {
            TextFieldLink link = (TextFieldLink) old;
            view.removeTextChangedListener(link);
            link.field.removeOnPropertyChangedCallback(link);
        }
        view.setTag(TAG, null);
        if (field != null) {
            TextFieldLink link = new TextFieldLink(view, field);
            view.setTag(TAG, link);
            TextViewBindingAdapter.setText(view, field.get());
            view.addTextChangedListener(link);
            field.addOnPropertyChangedCallback(link);
        }
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        TextViewBindingAdapter.setText(view, field.get());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (!value.equals(field.get())) {
            field.set(value);
        }
    }
}
