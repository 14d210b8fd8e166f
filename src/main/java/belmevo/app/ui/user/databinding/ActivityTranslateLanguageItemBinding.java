/*
 * Shows one LanguageItem: its display name, and a check mark visible only while its selected flag
 * is true. setItem stores the item, registers its two observable fields under watch slots 0 and 1
 * and calls changed(), so bind() rereads both. The row's click listener, set once in the
 * constructor, reads the current item at tap time and saves its language code through the item's
 * view model.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.translatelanguage.LanguageItem;

/**
 * Binds activity_translate_language_item, one translation language: its name and a check on the
 * current one; a tap saves it.
 */
public class ActivityTranslateLanguageItemBinding extends UserBinding {
    private final TextView titleView;
    private final View checkView;
    private LanguageItem item;

    public ActivityTranslateLanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two watch slots, one for each observed field of the item.
        super(bindingComponent, root, 2);
        titleView = root.findViewById(R.id.title);
        checkView = root.findViewById(R.id.check);
        root.setOnClickListener(v -> {
            // A tap before any item is set, or after it is cleared to null, does nothing.
            if (item != null) {
                item.viewModel.saveLanguage(item.languageCode);
            }
        });
    }

    public static ActivityTranslateLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_translate_language_item, parent, attach);
    }

    public void setItem(LanguageItem item) {
        this.item = item;
        watch(0, item == null ? null : item.displayName);
        watch(1, item == null ? null : item.selected);
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, item == null ? null : item.displayName.get());
        show(checkView, item != null && item.selected.get());
    }
}
