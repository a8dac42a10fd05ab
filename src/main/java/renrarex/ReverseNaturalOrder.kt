/*
 * Orders values by calling compareTo with swapped arguments; reversed() returns NaturalOrder.
 */
package renrarex

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
