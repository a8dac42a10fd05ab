package renrarex

/**
 * Returns the smallest of [a] and all [other] values.
 */
fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    // Math.min returns NaN if any value is NaN, and puts -0f below 0f.
    for (e in other) min = Math.min(min, e)
    return min
}

/**
 * Returns the greatest of [a] and all [other] values.
 */
fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}
