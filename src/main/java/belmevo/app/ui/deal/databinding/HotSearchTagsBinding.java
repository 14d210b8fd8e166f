package belmevo.app.ui.deal.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The hot search tags row: a wrapping list of tags. */
public class HotSearchTagsBinding extends DealFieldBinding {
    public final RecyclerView recyclerView;

    public HotSearchTagsBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = (RecyclerView) root;
    }
}
