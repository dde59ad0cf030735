/*
 * Renders a tree of vector groups and paths onto a Canvas at a requested pixel size. drawGroupTree
 * recurses through the groups, composing each group's matrix with its parent's. For each path it
 * builds the geometry, scales it from viewport units to pixels, then clips, fills or strokes it.
 * The Path, Matrix, PathMeasure and Paint fields are scratch objects reused for every path, so
 * each path overwrites the settings it relies on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorPathRenderer {
    public static final Matrix identityMatrix = new Matrix();
    public final Matrix finalPathMatrix = new Matrix();
    public Paint fillPaint;
    /**
     * path holds raw, possibly trimmed geometry in viewport units; renderPath receives the
     * transformed copy that is actually clipped, filled or stroked.
     */
    public final Path path;
    public PathMeasure pathMeasure;
    public final Path renderPath;
    public final VectorGroup rootGroup;
    public Paint strokePaint;
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;
    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;
    public int rootAlpha = 255;
    public String rootName = null;
    public Boolean rootAlphaSet = null;
    /**
     * Shared with the group tree; the copy constructor registers the renderer itself under
     * rootName.
     */
    public final ArrayMapCopy namedChildren = new ArrayMapCopy(0);

    public VectorPathRenderer(VectorPathRenderer vectorPathRenderer) {
        // Rebuilds the group tree from the source's root with this renderer's own map and copies
        // both paths; the paints and the PathMeasure are not copied and are created again lazily
        // on the next draw.
        this.rootGroup = new VectorGroup(vectorPathRenderer.rootGroup, this.namedChildren);
        this.path = new Path(vectorPathRenderer.path);
        this.renderPath = new Path(vectorPathRenderer.renderPath);
        this.baseWidth = vectorPathRenderer.baseWidth;
        this.baseHeight = vectorPathRenderer.baseHeight;
        this.viewportWidth = vectorPathRenderer.viewportWidth;
        this.viewportHeight = vectorPathRenderer.viewportHeight;
        this.rootAlpha = vectorPathRenderer.rootAlpha;
        String str = vectorPathRenderer.rootName;
        this.rootName = str;
        if (str != null) {
            this.namedChildren.put(str, this);
        }
        this.rootAlphaSet = vectorPathRenderer.rootAlphaSet;
    }

    public final void drawGroupTree(VectorGroup root, Matrix currentGroupStackMatrix, Canvas canvas, int w, int h) {
        Matrix matrix = root.matrix;
        ArrayList arrayList = root.children;
        // The group's pivotMatrix is pre-concatenated onto the parent matrix, so the group's own
        // transform acts on coordinates first.
        matrix.set(currentGroupStackMatrix);
        matrix.preConcat(root.pivotMatrix);
        // save and restore confine a clip set by a clip-path child to the nodes after it in this
        // group and their descendants.
        canvas.save();
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                break;
            }
            VectorNode vectorNode = (VectorNode) arrayList.get(i);
            if (vectorNode instanceof VectorGroup) {
                drawGroupTree((VectorGroup) vectorNode, matrix, canvas, w, h);
            } else if (vectorNode instanceof VectorPath) {
                // Per-axis viewport-to-pixel scale: a 24 by 24 viewport drawn at 48 by 72 gives f
                // = 2, f2 = 3 and min = 2.
                float f = w / this.viewportWidth;
                float f2 = h / this.viewportHeight;
                float min = Math.min(f, f2);
                Matrix matrix2 = this.finalPathMatrix;
                matrix2.set(matrix);
                matrix2.postScale(f, f2);
                // mapVectors ignores translation, so the mapped unit vectors give the matrix's
                // linear part, and abs = |determinant| / longer axis. Scale 2 on x and 3 on y maps
                // them to (0,3) and (2,0): lengths 3 and 2, determinant -6, so abs = 6 / 3 = 2.
                float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
                matrix.mapVectors(fArr);
                float hypot = (float) Math.hypot(fArr[0], fArr[1]);
                float hypot2 = (float) Math.hypot(fArr[2], fArr[3]);
                float f3 = (fArr[0] * fArr[3]) - (fArr[1] * fArr[2]);
                float max = Math.max(hypot, hypot2);
                float abs = max > 0.0f ? Math.abs(f3) / max : 0.0f;
                // Zero means the matrix collapses the plane, so the path is skipped entirely.
                if (abs != 0.0f) {
                    Path path = this.path;
                    path.reset();
                    VectorPath vectorPath = (VectorPath) vectorNode;
                    PathNodes[] parent = vectorPath.nodes;
                    if (parent != null) {
                        PathNodes.toPath(parent, path);
                    }
                    Path path2 = this.renderPath;
                    path2.reset();
                    if (vectorPath instanceof VectorClipPath) {
                        path2.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        path2.addPath(path, matrix2);
                        canvas.clipPath(path2);
                    } else {
                        VectorFullPath vectorFullPath = (VectorFullPath) vectorPath;
                        float f4 = vectorFullPath.trimPathStart;
                        // Trimming runs only when the window is not the full 0 to 1 range.
                        if (f4 != 0.0f || vectorFullPath.trimPathEnd != 1.0f) {
                            float f5 = vectorFullPath.trimPathOffset;
                            // Both ends shift by the offset and wrap into [0, 1). Start 0.25, end
                            // 0.75 and offset 0.5 give 0.75 and 0.25, so f8 > f9 and the result
                            // joins the segment from 75% of the length to the end with the segment
                            // from 0 to 25%.
                            float f6 = (f4 + f5) % 1.0f;
                            float f7 = (vectorFullPath.trimPathEnd + f5) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float f8 = f6 * length;
                            float f9 = f7 * length;
                            path.reset();
                            if (f8 > f9) {
                                this.pathMeasure.getSegment(f8, length, path, true);
                                this.pathMeasure.getSegment(0.0f, f9, path, true);
                            } else {
                                this.pathMeasure.getSegment(f8, f9, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        path2.addPath(path, matrix2);
                        VectorFillStyle vectorFillStyle = vectorFullPath.fill;
                        // Drawn only with a shader or a non-zero color, so color 0 with no shader
                        // skips the fill.
                        if (vectorFillStyle.shader != null || vectorFillStyle.color != 0) {
                            if (this.fillPaint == null) {
                                // Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint is created once and
                                // reused for every later fill.
                                Paint paint = new Paint(1);
                                this.fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint paint2 = this.fillPaint;
                            Shader shader = vectorFillStyle.shader;
                            if (shader != null) {
                                // The shader uses the path's pixel matrix so the gradient follows
                                // the geometry; fillAlpha 0.5 rounds to paint alpha 128.
                                shader.setLocalMatrix(matrix2);
                                paint2.setShader(shader);
                                paint2.setAlpha(Math.round(vectorFullPath.fillAlpha * 255.0f));
                            } else {
                                paint2.setShader(null);
                                paint2.setAlpha(255);
                                int fillColor = vectorFillStyle.color;
                                PorterDuff.Mode fillTintMode = TintedVectorDrawable.defaultTintMode;
                                // Keeps the RGB and scales the color's own alpha by fillAlpha with
                                // truncation: 0xFF336699 at 0.5 becomes 0x7F336699.
                                paint2.setColor((fillColor & 16777215) | (((int) (Color.alpha(fillColor) * vectorFullPath.fillAlpha)) << 24));
                            }
                            paint2.setColorFilter(null);
                            path2.setFillType(vectorFullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(path2, paint2);
                        }
                        VectorFillStyle vectorFillStyle2 = vectorFullPath.stroke;
                        if (vectorFillStyle2.shader != null || vectorFillStyle2.color != 0) {
                            if (this.strokePaint == null) {
                                Paint paint3 = new Paint(1);
                                this.strokePaint = paint3;
                                paint3.setStyle(Paint.Style.STROKE);
                            }
                            Paint paint4 = this.strokePaint;
                            Paint.Join join = vectorFullPath.strokeJoin;
                            // Join and cap are set only when non-null, so with the shared paint a
                            // null keeps whatever an earlier stroked path set.
                            if (join != null) {
                                paint4.setStrokeJoin(join);
                            }
                            Paint.Cap cap = vectorFullPath.strokeCap;
                            if (cap != null) {
                                paint4.setStrokeCap(cap);
                            }
                            paint4.setStrokeMiter(vectorFullPath.strokeMiterLimit);
                            Shader shader2 = vectorFillStyle2.shader;
                            if (shader2 != null) {
                                shader2.setLocalMatrix(matrix2);
                                paint4.setShader(shader2);
                                paint4.setAlpha(Math.round(vectorFullPath.strokeAlpha * 255.0f));
                            } else {
                                paint4.setShader(null);
                                paint4.setAlpha(255);
                                int strokeColor = vectorFillStyle2.color;
                                PorterDuff.Mode strokeTintMode = TintedVectorDrawable.defaultTintMode;
                                paint4.setColor((strokeColor & 16777215) | (((int) (Color.alpha(strokeColor) * vectorFullPath.strokeAlpha)) << 24));
                            }
                            paint4.setColorFilter(null);
                            // Pixel width = strokeWidth × min viewport scale × group scale factor;
                            // strokeWidth 1, min 2 and abs 2 give 4.
                            paint4.setStrokeWidth(vectorFullPath.strokeWidth * (min * abs));
                            canvas.drawPath(path2, paint4);
                        }
                    }
                }
            }
            i++;
        }
        canvas.restore();
    }

    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float f) {
        // Truncates, so 0.5 stores 127; values outside 0 to 1 are not clamped.
        setRootAlpha((int) (f * 255.0f));
    }

    public void setRootAlpha(int i) {
        this.rootAlpha = i;
    }

    /**
     * Viewport and base sizes start at 0 and must be set before drawGroupTree, which divides by
     * the viewport size.
     */
    public VectorPathRenderer() {
        this.rootGroup = new VectorGroup();
        this.path = new Path();
        this.renderPath = new Path();
    }
}
