/*
 * Callback for a view asking to show an image url enlarged.
 */
package com.pelrarel.www

interface OnClickShowBigPicListener {
    fun showBigPic(url: String)
}
