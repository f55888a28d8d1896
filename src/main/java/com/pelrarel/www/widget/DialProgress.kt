/*
 * Draws a grey full arc and a coloured arc over it whose sweep is the current value's share of
 * Constant.DEFAULT_MAX_VALUE, with the rounded percentage centred inside. setValue only starts an
 * animator; each animation frame stores its value and invalidates, and onDraw reads that value.
 */
package com.pelrarel.www.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * <p>简介:圆环进度</p>
 * <p>作用:以圆环和百分数显示当前值</p>
 * Sizes, angles and the animation time come from [Constant]. It starts at 0, not at
 * Constant.DEFAULT_VALUE, so no made-up progress shows before the first value arrives.
 */
class DialProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var value = 0f
    private val density = resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = Constant.DEFAULT_ARC_WIDTH * density
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7edcff")
        textAlign = Paint.Align.CENTER
        textSize = Constant.DEFAULT_VALUE_SIZE * resources.displayMetrics.scaledDensity
    }
    private val rect = RectF()
    private var animator: ValueAnimator? = null

    /**
     * Moves the ring from the shown value to the new one over Constant.DEFAULT_ANIM_TIME ms.
     * Values outside 0..Constant.DEFAULT_MAX_VALUE are shown as the nearer end.
     */
    fun setValue(value: Float) {
        // Cancelling first keeps an earlier animation from writing over the new one; the new one
        // starts from whatever value is shown, even mid-animation.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.value, value.coerceIn(0f, Constant.DEFAULT_MAX_VALUE.toFloat())).apply {
            duration = Constant.DEFAULT_ANIM_TIME.toLong()
            addUpdateListener {
                this@DialProgress.value = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps this default size unless the parent fixes a size or sets a smaller
        // limit.
        val size = (Constant.DEFAULT_SIZE * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the arc, so subtracting its width keeps both edges inside the
        // view. Example: 200 by 160 with a 10 px stroke gives radius 75, centred at (100, 80).
        val radius = (min(width, height) - arcPaint.strokeWidth) / 2
        val cx = width / 2f
        val cy = height / 2f
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        arcPaint.color = Color.parseColor("#e5e5e5")
        canvas.drawArc(rect, Constant.DEFAULT_START_ANGLE.toFloat(), Constant.DEFAULT_SWEEP_ANGLE.toFloat(), false, arcPaint)
        arcPaint.color = Color.parseColor("#7edcff")
        canvas.drawArc(rect, Constant.DEFAULT_START_ANGLE.toFloat(),
                Constant.DEFAULT_SWEEP_ANGLE * value / Constant.DEFAULT_MAX_VALUE, false, arcPaint)
        val percent = Math.round(value * 100 / Constant.DEFAULT_MAX_VALUE)
        // ascent is negative, so lowering the baseline by half of ascent plus descent centres the
        // text's height on cy.
        canvas.drawText("$percent%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
