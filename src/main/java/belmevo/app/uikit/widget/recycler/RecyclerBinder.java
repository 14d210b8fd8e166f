/*
 * Every overload ends in the four-argument bind, which sets the layout manager, item animator,
 * decoration and adapter in that order; the other names are aliases for it.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView up with a layout manager (a vertical list when none is given), an optional
 * decoration and an adapter. Change animations are off, so updated rows rebind in place.
 */
public final class RecyclerBinder {
    private RecyclerBinder() {
    }

    public static void bind(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                            RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        // The default LinearLayoutManager lays out vertically and takes the view's own context.
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(recyclerView.getContext()));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // DefaultItemAnimator otherwise cross-fades an old and a new view for each changed item.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
        if (decoration != null) {
            // addItemDecoration appends, so binding the same view twice with a decoration stacks
            // two copies and doubles their offsets.
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }

    public static void bind(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // Null layout manager and decoration select the vertical list and no decoration.
        bind(recyclerView, null, null, adapter);
    }

    public static void setup(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                             RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        bind(recyclerView, layoutManager, decoration, adapter);
    }

    public static void setup(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        bind(recyclerView, adapter);
    }

    public static void attach(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        bind(recyclerView, adapter);
    }

    public static void attachAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        bind(recyclerView, adapter);
    }

    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        bind(recyclerView, adapter);
    }
}
