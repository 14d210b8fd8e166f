package belmevo.app.uikit.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.observable.adapter.ItemAdapter
import kotlin.math.roundToInt

/**
 * A grid whose rows come from an ItemAdapter: a row whose binder is a [SpanSizeProvider] takes that many
 * columns, any other row the whole width. [setSpacing] adds the gaps between columns and rows and at the
 * two side edges, keeping the columns of equal width.
 */
open class YQGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /** A binder that tells how many columns its rows take. */
    interface SpanSizeProvider {
        val size: Int
    }

    interface SizeProvider : SpanSizeProvider

    private var recyclerView: RecyclerView? = null
    private var spacing: SpacingDecoration? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = recyclerView?.adapter as? ItemAdapter ?: return this@YQGridLayoutManager.spanCount
                val binder = adapter.getBinder(adapter.getItemViewType(position))
                return if (binder is SpanSizeProvider) binder.size.coerceIn(1, this@YQGridLayoutManager.spanCount)
                else this@YQGridLayoutManager.spanCount
            }
        }
    }

    private val minSpanCount = spanCount
    private var minItemWidth = 0

    /** Fits as many columns as the width holds at [width] pixels each (never fewer than the given span count). */
    fun setMinItemWidth(width: Int) {
        minItemWidth = width
        requestLayout()
    }

    /** The same as [setMinItemWidth]; 0 keeps the given span count. */
    fun setColumnWidth(width: Int) = setMinItemWidth(width)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val space = width - paddingLeft - paddingRight
        if (minItemWidth > 0 && space > 0) {
            val columns = maxOf(minSpanCount, space / minItemWidth)
            if (columns != spanCount) spanCount = columns
        }
        super.onLayoutChildren(recycler, state)
    }

    private var contentPadding: IntArray? = null

    /** Padding around the rows, applied to the list this lays out. */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentPadding = intArrayOf(left, top, right, bottom)
        recyclerView?.setPadding(left, top, right, bottom)
    }

    /** The same gap between columns and between rows, none at the edges. */
    fun setSpacing(space: Int) {
        setSpacing(0f, space.toFloat(), space.toFloat(), 0f)
    }

    /** Gaps in pixels: at the start edge, between columns, between rows, at the end edge. */
    fun setSpacing(start: Float, horizontal: Float, vertical: Float, end: Float) {
        val decoration = SpacingDecoration(start, horizontal, vertical, end)
        recyclerView?.let { rv ->
            spacing?.let { rv.removeItemDecoration(it) }
            rv.addItemDecoration(decoration)
        }
        spacing = decoration
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        spacing?.let { view.addItemDecoration(it) }
        contentPadding?.let { view.setPadding(it[0], it[1], it[2], it[3]) }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        spacing?.let { view.removeItemDecoration(it) }
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    private inner class SpacingDecoration(
        private val start: Float,
        private val horizontal: Float,
        private val vertical: Float,
        private val end: Float
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val lp = view.layoutParams as? LayoutParams ?: return
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val columns = spanCount
            // Each column's two side offsets add up to the same share, so all columns keep one width.
            val share = (start + end + (columns - 1) * horizontal) / columns
            val first = lp.spanIndex
            val last = first + lp.spanSize - 1
            val left = start + first * (horizontal - share)
            val right = share - (start + last * (horizontal - share))
            outRect.set(
                left.roundToInt(),
                if (spanSizeLookup.getSpanGroupIndex(position, columns) == 0) 0 else vertical.roundToInt(),
                right.roundToInt(),
                0
            )
        }
    }
}
