package collections

/**
 * Returns a new read-only map containing all key-value pairs from the original map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
fun <K, V> Map<out K, V>.toMap(): Map<K, V> {
    // Zero or one entry yields a compact map. Larger maps are copied into a LinkedHashMap, keeping
    // order.
    return when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> toMutableMap()
    }
}

public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = LinkedHashMap<K, V>(this)

public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> = when (this) {
    is Collection -> when (size) {
        0 -> emptyMap()
        // A List is read by index, skipping iterator creation.
        1 -> mapOf(if (this is List) get(0) else iterator().next())
        else -> toMap(LinkedHashMap<K, V>(mapCapacity(size)))
    }
    else -> toMap(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
    destination.putAll(this)
    return destination
}
fun <K, V> MutableMap<in K, in V>.putAll(pairs: Iterable<Pair<K, V>>) {
    // A later pair with a duplicate key overwrites the earlier value.
    for ((key, value) in pairs) put(key, value)
}

public fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> this
    }

fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>

/** The shared empty read-only map; java.util's empty map is immutable and equals any empty map. */
val EmptyMap: Map<Any?, Nothing> = java.util.Collections.emptyMap()

/** Copies a map of exactly one entry into an immutable singleton map. */
fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
    with(entries.iterator().next()) { java.util.Collections.singletonMap(key, value) }

/** A hash map capacity that holds expectedSize entries under the 0.75 load factor without rehashing. */
fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
