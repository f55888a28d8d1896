package com.pelrarel.www.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * <p>简介:带图标的文字</p>
 * <p>作用:显示会员等级及其图标</p>
 * The caller sets the icon with setCompoundDrawables; nothing beyond TextView is needed.
 */
class DrawableTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
