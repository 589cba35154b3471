/*
 * Checks the toMap and mapCapacity helpers exposed through MapUtilsKt. Empty inputs return the
 * shared empty-map instance, single entries give a read-only map, and larger inputs give a copy
 * that keeps insertion order and is detached from its source. When pairs repeat a key, the key
 * keeps its first position but takes its last value.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;

public class MapUtilsTest {

    @Test
    public void mapCopiesAreReadOnlyForSmallMapsAndKeepOrder() {
        assertSame(MapUtilsKt.getEmptyMap(), MapUtilsKt.toMap(new LinkedHashMap<String, Integer>()));

        Map<String, Integer> one = MapUtilsKt.toMap(Map.of("a", 1));
        assertEquals(Map.of("a", 1), one);
        // A one-entry result is read-only, so put throws.
        assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));

        Map<String, Integer> source = new LinkedHashMap<>();
        source.put("z", 1);
        source.put("a", 2);
        source.put("m", 3);
        Map<String, Integer> copy = MapUtilsKt.toMap(source);
        // Adding to the source after the copy does not reach the copy.
        source.put("b", 4);
        assertEquals(List.of("z", "a", "m"), new ArrayList<>(copy.keySet()));
    }

    @Test
    public void pairsBecomeAMapWhereTheLastDuplicateWins() {
        List<Pair<String, Integer>> pairs = List.of(new Pair<>("b", 1), new Pair<>("a", 2), new Pair<>("b", 3));
        Map<String, Integer> map = MapUtilsKt.toMap(pairs);
        // b keeps its first position but takes the value 3 from its last pair.
        assertEquals(List.of("b", "a"), new ArrayList<>(map.keySet()));
        assertEquals(Integer.valueOf(3), map.get("b"));

        assertSame(MapUtilsKt.getEmptyMap(), MapUtilsKt.toMap(List.<Pair<String, Integer>>of()));
        assertEquals(Map.of("a", 1), MapUtilsKt.toMap(List.of(new Pair<>("a", 1))));
        // An Iterable that is no Collection is copied, then shrunk to the compact forms.
        Iterable<Pair<String, Integer>> single = () -> List.of(new Pair<>("x", 9)).iterator();
        assertEquals(Map.of("x", 9), MapUtilsKt.toMap(single));
        // Each call builds a new map, and this single-entry result is read-only too.
        assertThrows(UnsupportedOperationException.class, () -> MapUtilsKt.toMap(single).put("y", 1));
    }

    @Test
    public void capacityLeavesRoomUnderTheLoadFactor() {
        // Capacity is the expected size divided by the 0.75 load factor, plus one: 2 gives 3 and
        // 12 gives 17, while a size of 2^30 gives Integer.MAX_VALUE.
        assertEquals(3, MapUtilsKt.mapCapacity(2));
        assertEquals(17, MapUtilsKt.mapCapacity(12));
        assertEquals(Integer.MAX_VALUE, MapUtilsKt.mapCapacity(1 << 30));
    }
}
