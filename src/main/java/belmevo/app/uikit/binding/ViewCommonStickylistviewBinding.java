/*
 * Exposes the root view as listView on top of PlainBinding. The root must itself be a
 * StickyListHeadersListView.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ViewCommonStickylistviewBinding extends PlainBinding {
    public final StickyListHeadersListView listView;

    public ViewCommonStickylistviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A root of any other type throws ClassCastException here.
        listView = (StickyListHeadersListView) root;
    }
}
