/*
 * Describes one corner of a shape as a list of cubic edges plus a vertex point, a center point and
 * a convexity flag, all held in final fields; transformed builds a new corner rather than changing
 * this one.
 */
package unnamed;

import java.util.List;

/**
 * This represents a corner of a shape.
 *
 */
public final class CornerShape extends ShapeFeature {
    public final long vertex;
    public final long center;
    public final boolean convex;

    public CornerShape(
        List edges,
        long vertex,
        long center,
        boolean convex
    ) {
        super(edges);
        // getClass forces a NullPointerException when edges is null.
        edges.getClass();
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    @Override
    public final ShapeFeature transformed(PointTransformer matrix) {
        // Each edge is cast to CubicSegment before mapping, so a list holding anything else fails
        // with ClassCastException; the finishList result replaces the builder before it is used.
        GrowableList mappedEdges = Result.newList();
        List edgex = this.edges;
        for (int i = 0; i < edgex.size(); i++) {
            mappedEdges.add(((CubicSegment) edgex.get(i)).transformed(matrix));
        }
        mappedEdges = Result.finishList(mappedEdges);
        long mappedVertex = Result.transformPoint(this.vertex, matrix);
        long mappedCenter = Result.transformPoint(this.center, matrix);
        return (ShapeFeature) (new CornerShape(mappedEdges, mappedVertex, mappedCenter, this.convex));
    }

    @Override
    public final String toString() {
        return "Corner: vertex=" + PointFormat.format(this.vertex) + ", center=" + PointFormat.format(this.center) + ", convex=" + this.convex;
    }
}
