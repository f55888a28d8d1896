package com.pelrarel.www.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * <p>简介:评分星星</p>
 * <p>作用:以5颗星显示0到5的分数</p>
 * Stars are filled in proportion to the mark, so 3.5 fills three and a half. Touch sets the mark
 * in half stars, and only once a change listener is set, so display-only stars leave touches to
 * the views around them.
 */
class Star(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnStarChangeListener {
        fun onStarChange(mark: Float)
    }

    private var mark = 0f
    private var listener: OnStarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /**
     * Values outside 0..5 are drawn as 0 or 5.
     */
    fun setMark(mark: Float) {
        this.mark = mark.coerceIn(0f, 5f)
        invalidate()
    }

    fun setStarChangeLister(listener: OnStarChangeListener) {
        this.listener = listener
    }

    /**
     * Star side: the view height, or less when the width cannot hold five stars and four gaps of
     * a quarter star.
     */
    private fun starSize() = min(height.toFloat(), width / 6f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((16 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(resolveSize(height * 6, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val size = starSize()
        val step = size * 1.25f
        for (i in 0 until 5) {
            starPath(i * step + size / 2, height / 2f, size / 2)
            paint.color = Color.parseColor("#e5e5e5")
            canvas.drawPath(path, paint)
            val fill = (mark - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(i * step, 0f, i * step + size * fill, height.toFloat())
                paint.color = Color.parseColor("#ffb400")
                canvas.drawPath(path, paint)
                canvas.restore()
            }
        }
    }

    private fun starPath(cx: Float, cy: Float, radius: Float) {
        path.reset()
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) radius else radius * 0.4f
            val angle = Math.toRadians(-90.0 + k * 36)
            val x = cx + r * cos(angle).toFloat()
            val y = cy + r * sin(angle).toFloat()
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (listener == null || !isEnabled) {
            return super.onTouchEvent(event)
        }
        val size = starSize()
        // Each star and the gap after it count as one star; a touch on its left half gives x.5.
        val touched = (ceil(event.x / (size * 1.25f) * 2) / 2).coerceIn(0.5f, 5f)
        if (touched != mark) {
            setMark(touched)
            listener?.onStarChange(mark)
        }
        return true
    }
}
