/*
 * A single BinaryOperator whose kind picks which pair of partial results to merge, such as two
 * builders of one Guava immutable collection type, two Bloom filters or two stats accumulators. It
 * fits as the combiner of a collector that builds one of these types. Both arguments are cast to
 * the type for that kind, so passing objects of another type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;
import com.google.common.hash.BloomFilter;
import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

import java.util.function.BinaryOperator;

public final class CombinerOperator implements BinaryOperator {
    /**
     * Fixed at construction: 0 to 12 each name one pair of types, and any other value falls to the
     * ImmutableTable builder case.
     */
    public final int kind;

    public CombinerOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object a, Object b) {
        int kind;
        kind = this.kind;
        switch (kind) {
            case 0:
                return BloomFilter.a((BloomFilter) a, (BloomFilter) b);
            case 1:
                return ((ImmutableBiMap.Builder) a).combine((ImmutableBiMap.Builder) b);
            case 2:
                return ((ImmutableRangeSet.Builder) a).combine((ImmutableRangeSet.Builder) b);
            case 3:
                return ((ImmutableList.Builder) a).combine((ImmutableList.Builder) b);
            case 4:
                return ((ImmutableSet.Builder) a).combine((ImmutableSet.Builder) b);
            case 5:
                return ((ImmutableRangeMap.Builder) a).combine((ImmutableRangeMap.Builder) b);
            case 6:
                return ((ImmutableMap.Builder) a).combine((ImmutableMap.Builder) b);
            case 7:
                return ((ImmutableSortedSet.Builder) a).combine((ImmutableSortedSet.Builder) b);
            case 8:
                return ((ImmutableListMultimap.Builder) a).combine((ImmutableListMultimap.Builder) b);
            case 9:
                return ((ImmutableSetMultimap.Builder) a).combine((ImmutableSetMultimap.Builder) b);
            case 10:
                return ((ImmutableSortedMap.Builder) a).combine((ImmutableSortedMap.Builder) b);
            case 11:
                return ImmutableSortedMultiset.f((Multiset) a, (Multiset) b);
            case 12:
                return Stats.b((StatsAccumulator) a, (StatsAccumulator) b);
            default:
                return ((ImmutableTable.Builder) a).combine((ImmutableTable.Builder) b);
        }
    }
}
