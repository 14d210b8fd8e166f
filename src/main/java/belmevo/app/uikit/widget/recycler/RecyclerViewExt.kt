/*
 * Applies a shared RecyclerView setup: fixed size, a layout manager (linear by default), the
 * adapter, an item animator and an optional decoration.
 */
package belmevo.app.uikit.widget.recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>, itemDecoration: RecyclerView.ItemDecoration? = null, layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
    this@setupRecyclerView.setHasFixedSize(true)
    this@setupRecyclerView.layoutManager = layoutManager
    this@setupRecyclerView.adapter = adapter
    // With change animations off, items updated in place are redrawn without a cross-fade.
    this@setupRecyclerView.itemAnimator = DefaultItemAnimator().also {
        it.supportsChangeAnimations = false
    }
    if (itemDecoration != null) {
        this@setupRecyclerView.addItemDecoration(itemDecoration)
    }
}
