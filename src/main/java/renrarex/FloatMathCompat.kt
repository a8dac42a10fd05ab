/*
 * Declares an empty open class that other classes may extend.
 */
package renrarex

open class FloatMathCompat
