/*
 * Compile-time defaults for an arc-style progress display, kept in an internal object so only this
 * module reads them; everything is const, so no setup or call order is needed.
 */
package com.pelrarel.www.widget

/**
 * DEFAULT_VALUE is derived from the maximum, so 100 / 2 gives 50, and changing DEFAULT_MAX_VALUE
 * moves it too.
 */
internal object Constant {

    /**
     * 默认最大值
     */
    const val DEFAULT_MAX_VALUE = 100

    /**
     * 默认当前值
     */
    const val DEFAULT_VALUE = DEFAULT_MAX_VALUE / 2

    /**
     * 默认起始角度
     */
    const val DEFAULT_START_ANGLE = 270

    /**
     * 默认总的角度范围
     */
    const val DEFAULT_SWEEP_ANGLE = 360

    /**
     * 默认的宽度和高度
     */
    const val DEFAULT_SIZE = 150

    /**
     * 默认弧形的宽度
     */
    const val DEFAULT_ARC_WIDTH = 15

    /**
     * 默认提示文字的大小
     */
    const val DEFAULT_HINT_SIZE = 15

    /**
     * 默认进度值的大小
     */
    const val DEFAULT_VALUE_SIZE = 15

    /**
     * 默认进度单位的大小
     */
    const val DEFAULT_UNIT_SIZE = 30


    /**
     * 动画持续时间
     */
    const val DEFAULT_ANIM_TIME = 1000


}
