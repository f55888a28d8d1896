/*
 * Generic response wrapper holding a message, a success flag and an optional typed payload.
 */
package com.pelrarel.www.bean

class BaseBean<T> {
    var message:String? = null
    var state:Boolean = false
    var data:T? = null
}
