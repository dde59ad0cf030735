/*
 * A segment group whose transform passes each segment through the given Transform in list order.
 * The results go into a new Edge, and this one is left unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class Edge extends SegmentGroup {
    @Override
    public final SegmentGroup transform(Transform ticker) {
        ListBuilder builder = CollectionBuilders.createListBuilder();
        List<Segment> list = this.segments;
        for (int i = 0; i < list.size(); i++) {
            builder.add(list.get(i).transform(ticker));
        }
        ListBuilder segments = CollectionBuilders.build(builder);
        // requireNonNull throws if the builder yields null, so an Edge never holds a null list.
        return new Edge(Objects.requireNonNull(segments));
    }

    @Override
    public final String toString() {
        return "Edge";
    }

    public Edge(List list) {
        super(list);
    }
}
