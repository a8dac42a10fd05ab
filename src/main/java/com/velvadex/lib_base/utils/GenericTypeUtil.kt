/*
 * Reads a type argument of an object's direct generic superclass by reflection. For index 0 of Foo
 * : Base<String> it returns String.
 */
package com.velvadex.lib_base.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *@Description: 泛型帮助类
 */
object GenericTypeUtil {
    fun getClassArgument(obj: Any, i: Int): Class<*>
            = getTypeArgument(obj, i) as Class<*>

    fun getTypeArgument(obj: Any, i: Int): Type =
        (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[i]

}
