package renrarex

/**
 * Creates a comparator that compares elements by each selector in turn.
 * The first selector whose values differ decides the order; if all values are equal, the elements are considered equal.
 */
inline fun <Element> comparatorOf(
    vararg selectors: (Element) -> Comparable<*>?
): Comparator<Element> {
    return Comparator { firstElement, secondElement ->
        for (selector in selectors) {
            val firstValue = selector(firstElement)
            val secondValue = selector(secondElement)

            val comparisonResult =
                if (firstValue != secondValue) {
                    // If compareTo gives 0 for unequal values, later selectors are skipped.
                    compareValues(firstValue, secondValue)
                } else {
                    continue
                }

            return@Comparator comparisonResult
        }

        // With no selectors every pair compares equal.
        return@Comparator 0
    }
}

// Null sorts before any non-null value.
@Suppress("UNCHECKED_CAST")
fun <Key : Comparable<*>> compareValues(firstValue: Key?, secondValue: Key?): Int {
    // Identity check also covers both values being null.
    if (firstValue === secondValue) return 0
    if (firstValue == null) return -1
    if (secondValue == null) return 1
    // Unchecked cast: values of unrelated types fail with ClassCastException here.
    return (firstValue as Comparable<Any>).compareTo(secondValue)
}

/**
 * One shared NaturalOrder instance serves every T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>
