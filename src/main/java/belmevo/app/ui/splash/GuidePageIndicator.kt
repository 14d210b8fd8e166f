/*
 * Draws a row of dots, one for each page of an attached ViewPager, and colors the selected page's
 * dot with the active color. setViewPager stores the pager and registers a listener that records
 * the selected position and requests a redraw. onDraw reads the adapter's count on every pass.
 * onMeasure sizes the view from that same count, so the pager and its adapter need to be attached
 * before layout for the width to fit.
 */
package belmevo.app.ui.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import belmevo.app.R
import belmevo.app.uikit.utils.ViewUtils
import kotlin.math.max
import kotlin.math.min

class GuidePageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val radius by lazy { ViewUtils.dpToPx(4) }
    private val spacing by lazy { ViewUtils.dpToPx(8) }
    private val paint by lazy {
        Paint().apply { isAntiAlias = true }
    }
    private val activeColor by lazy { ViewUtils.getColorById(context, R.color.color_guide_indicator_active) }
    private val normalColor by lazy { ViewUtils.getColorById(context, R.color.color_guide_indicator_normal) }
    private var viewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPage = position
                postInvalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewPager = this.viewPager ?: return
        val count = viewPager.adapter?.count ?: return

        // The first center sits one radius in, and each next center moves by one diameter plus the
        // spacing. With a radius of 4 and a spacing of 8 pixels, the centers fall at 4, 20 and 36.
        var startPos = radius
        for (i in 0 until count) {
            paint.color = if (i == selectedPage) activeColor else normalColor

            canvas.drawCircle(startPos, radius, radius, paint)

            startPos += radius * 2f + spacing
        }
    }

    private var selectedPage: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is count diameters plus the gaps between them. Three pages at radius 4 and
        // spacing 8 give 24 + 16 = 40. With no pager, both terms are 0.
        val preferWidth =
            ((viewPager?.adapter?.count ?: 0) * radius * 2f + max(0, (viewPager?.adapter?.count
                ?: 1) - 1) * spacing).toInt()
        val measureWidth =
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
                MeasureSpec.AT_MOST -> min(
                    preferWidth,
                    MeasureSpec.getSize(widthMeasureSpec)
                )
                else -> preferWidth
            }

        // The height is always one diameter, whatever the height spec asks for.
        setMeasuredDimension(measureWidth, (radius * 2).toInt())
    }
}
