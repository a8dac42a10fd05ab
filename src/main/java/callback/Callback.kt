/*
 * Generic callback that takes no argument and produces a value of T.
 */
package callback

/**
 * A no-argument callback returning T.
 */
fun interface Callback<T> {
    fun invoke(): T
}
