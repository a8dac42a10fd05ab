/*
 * Generic one-argument callback; AdBridge.showRewardAd takes one with Boolean in and Unit out.
 */
package callback

/**
 * A single-argument callback. Declared as a fun interface so Java can implement it anonymously and
 * Kotlin can pass a lambda where it is expected.
 */
fun interface BooleanCallback<P, R> {
    fun invoke(p: P): R
}
