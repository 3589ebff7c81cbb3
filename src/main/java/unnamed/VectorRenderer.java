/*
 * Holds the state of a vector image, a tree of groups and paths under rootGroup plus viewport
 * size, base size, root alpha and name, and draws that tree onto a Canvas. drawTree walks the
 * groups depth first and multiplies each group's matrix onto its parent's. For each path it either
 * clips the canvas or fills and strokes it. The Path, Matrix, Paint and PathMeasure fields are
 * scratch objects reused for every path, and the paints and measure are created on first need, so
 * one drawTree call must finish before another starts on the same renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderer {
    public final Matrix renderMatrix;
    public final VectorGroup rootGroup;
    public final Path path;
    public final Path clipPath;
    public float baseWidth = 0;
    public float baseHeight = 0;
    public float viewportWidth = 0;
    public float viewportHeight = 0;
    /**
     * Full opacity, 255, until setRootAlpha or setAlpha changes it.
     */
    public int rootAlpha = 0xFF;
    public String name = null;
    public Boolean autoMirrored = null;

    /**
     * Maps names to their targets; the copy constructor registers the new renderer here under its
     * name.
     */
    public final TargetMap namedTargets = new TargetMap(0);
    public Paint strokePaint;
    public Paint fillPaint;
    public PathMeasure pathMeasure;

    public VectorRenderer() {
        renderMatrix = new Matrix();
        rootGroup = new VectorGroup();
        path = new Path();
        clipPath = new Path();
    }


    /**
     * namedTargets is initialized before this body runs, so the copied group tree can register
     * into it. renderMatrix starts empty rather than copied, because drawTree sets it before each
     * use.
     */
    public VectorRenderer(VectorRenderer copy) {
        this.renderMatrix = new Matrix();
        this.rootGroup = new VectorGroup(copy.rootGroup, namedTargets);
        this.path = new Path(copy.path);
        this.clipPath = new Path(copy.clipPath);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.name = copy.name;
        if (copy.name != null) {
            namedTargets.put(copy.name, this);
        }
        this.autoMirrored = copy.autoMirrored;
    }

    /**
     * @param currentGroup  the current group we're drawing
     * @param currentMatrix the matrix of the parent group
     * @param canvas        the current canvas
     * @param w             the width of the vector drawable we are drawing
     * @param h             the height of the vector drawable we are drawing
     */
    public void drawTree(
            VectorGroup currentGroup,
            Matrix currentMatrix,
            Canvas canvas,
            int w,
            int h) {
        ArrayList children = currentGroup.children;
        // Calculate current group's matrix by preConcat the parent's and
        // and the current one on the top of the stack.
        // Basically the Mfinal = Mviewport * M0 * M1 * M2;
        // Mi the local matrix at level i of the group tree.
        currentGroup.stackedMatrix.set(currentMatrix);
        Matrix stackedMatrix = currentGroup.stackedMatrix;
        stackedMatrix.preConcat(currentGroup.localMatrix);

        // Save the current clip information, which is local to this group.
        canvas.save();
        // Draw the children in order.
        for (int i = 0; i < children.size(); i++) {
            VectorNode child = (VectorNode) children.get(i);
            if (child instanceof VectorGroup) {
                // Child groups recurse with this group's stacked matrix as their parent matrix,
                // inside the same saved canvas state, so a clip added earlier in this group also
                // limits them.
                drawTree((VectorGroup) child, stackedMatrix, canvas, w, h);
            } else if (child instanceof VectorPath) {
                VectorPath vectorPath = (VectorPath) child;
                // Viewport-to-pixel scale per axis. For example, w 48 with viewport width 24 gives
                // 2, and minScale, the smaller axis scale, later scales stroke width.
                float viewportScaleX = w / this.viewportWidth;
                float viewportScaleY = h / this.viewportHeight;
                float minScale = Math.min(viewportScaleX, viewportScaleY);
                this.renderMatrix.set(stackedMatrix);
                // postScale applies the viewport scale after the group transforms, mapping
                // viewport units to pixels.
                this.renderMatrix.postScale(viewportScaleX, viewportScaleY);

                // Scale of the group matrix, taken from how it maps two unit vectors.
                float[] unitVectors = {0.0F, 1.0F, 1.0F, 0.0F};
                // mapVectors ignores translation, so only rotation, scale and skew affect the
                // result.
                stackedMatrix.mapVectors(unitVectors);
                float scaleX = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaleY = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float matrixDeterminant = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                float scale = Math.max(scaleX, scaleY);
                // scaleFactor is the absolute determinant divided by the larger axis length.
                // Scaling x by 2 and y by 3 maps the vectors to (0,3) and (2,0), so the
                // determinant is -6, the scale is 3 and scaleFactor is 2; a pure rotation gives 1.
                float scaleFactor = (scale > 0) ? (Math.abs(matrixDeterminant) / scale) : 0;
                // A zero factor, from a degenerate matrix, skips the path entirely, including any
                // clip it would add.
                if (scaleFactor != 0) {
                    Path selectedPath = this.path;
                    selectedPath.reset();
                    PathCommand[] nodes = vectorPath.nodes;
                    if (nodes != null) {
                        PathCommand.applyTo(nodes, selectedPath);
                    }
                    Path scaledPath = this.clipPath;
                    scaledPath.reset();
                    // A clip path changes the canvas clip for every later child until this group's
                    // restore; it is never filled or stroked.
                    if (vectorPath instanceof ClipVectorPath) {
                        // fillType 0 selects the winding rule, and any other value selects
                        // even-odd.
                        scaledPath.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        scaledPath.addPath(selectedPath, renderMatrix);
                        canvas.clipPath(scaledPath);
                    } else {
                        FullVectorPath fillPath = (FullVectorPath) vectorPath;
                        float trimStart = fillPath.trimPathStart;
                        if (trimStart != 0.0f || fillPath.trimPathEnd != 1.0f) {
                            float trimPathOffset = fillPath.trimPathOffset;
                            // The offset shifts both ends and the modulo wraps them into 0 to 1;
                            // start 0.5, end 1 and offset 0.25 give 0.75 and 0.25.
                            float trimPathStart = (trimStart + trimPathOffset) % 1.0f;
                            float trimPathEnd = (fillPath.trimPathEnd + trimPathOffset) % 1.0f;
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            pathMeasure.setPath(selectedPath, false);

                            float len = pathMeasure.getLength();
                            trimPathStart = trimPathStart * len;
                            trimPathEnd = trimPathEnd * len;
                            selectedPath.reset();
                            // A start past the end means the kept piece crosses the path's origin,
                            // so it is built from two segments: from the start to the length, then
                            // from 0 to the end. An end of exactly 1 with no offset becomes 0 and
                            // also lands here, which keeps the piece from the start to the length.
                            if (trimPathStart > trimPathEnd) {
                                pathMeasure.getSegment(trimPathStart, len, selectedPath, true);
                                pathMeasure.getSegment(0f, trimPathEnd, selectedPath, true);
                            } else {
                                pathMeasure.getSegment(trimPathStart, trimPathEnd, selectedPath, true);
                            }
                            // Ends the trimmed path with an empty line.
                            selectedPath.rLineTo(0, 0);
                        }
                        scaledPath.addPath(selectedPath, renderMatrix);
                        ColorSource fillColor = fillPath.fillColor;
                        // Fill is drawn only when there is a shader or a nonzero color.
                        if (fillColor.shader != null || fillColor.color != 0) {
                            if (fillPaint == null) {
                                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                fillPaint.setStyle(Paint.Style.FILL);
                            }

                            Paint gradientFillPaint = this.fillPaint;
                            Shader fillShader = fillColor.shader;
                            if (fillShader != null) {
                                // The shader gets the full render matrix, so gradients follow the
                                // same transform as the path.
                                fillShader.setLocalMatrix(renderMatrix);
                                gradientFillPaint.setShader(fillShader);
                                gradientFillPaint.setAlpha(Math.round(fillPath.fillAlpha * 255f));
                            } else {
                                gradientFillPaint.setShader(null);
                                gradientFillPaint.setAlpha(0xff);
                                int color = fillColor.color;
                                float alpha = fillPath.fillAlpha;
                                // Keeps the RGB bits and scales the color's own alpha by
                                // fillAlpha; 0x80FF0000 with fillAlpha 0.5 becomes 0x40FF0000.
                                gradientFillPaint.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }
                            // The paint is shared across paths, so the color filter is cleared
                            // each time.
                            gradientFillPaint.setColorFilter(null);
                            scaledPath.setFillType(fillPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(scaledPath, gradientFillPaint);
                        }

                        ColorSource strokeColor = fillPath.strokeColor;
                        if (strokeColor.shader != null || strokeColor.color != 0) {
                            if (strokePaint == null) {
                                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                strokePaint.setStyle(Paint.Style.STROKE);
                            }

                            Paint strokeGradientFillPaint = this.strokePaint;
                            Paint.Join strokeLineJoin = fillPath.strokeLineJoin;
                            // A null join or cap leaves whatever value the shared stroke paint
                            // already holds.
                            if (strokeLineJoin != null) {
                                strokeGradientFillPaint.setStrokeJoin(strokeLineJoin);
                            }

                            Paint.Cap strokeLineCap = fillPath.strokeLineCap;
                            if (strokeLineCap != null) {
                                strokeGradientFillPaint.setStrokeCap(strokeLineCap);
                            }

                            strokeGradientFillPaint.setStrokeMiter(fillPath.strokeMiterLimit);

                            Shader strokeShader = strokeColor.shader;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(renderMatrix);
                                strokeGradientFillPaint.setShader(strokeShader);
                                // With a shader, strokeAlpha becomes the paint alpha; for example,
                                // 0.5 gives 128.
                                strokeGradientFillPaint.setAlpha(Math.round(fillPath.strokeAlpha * 255f));
                            } else {
                                strokeGradientFillPaint.setShader(null);
                                strokeGradientFillPaint.setAlpha(0xff);
                                int color = strokeColor.color;
                                float alpha = fillPath.strokeAlpha;
                                // Uses the same alpha scaling as the fill color, with strokeAlpha.
                                strokeGradientFillPaint.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }

                            strokeGradientFillPaint.setColorFilter(null);
                            // Example: width 2, minScale 2 and scaleFactor 1.5 give a 6 px stroke.
                            strokeGradientFillPaint.setStrokeWidth(fillPath.strokeWidth * (minScale * scaleFactor));
                            canvas.drawPath(scaledPath, strokeGradientFillPaint);
                        }
                    }
                }
            }
        }
        // Restore the current clip information, which is local to this group.
        canvas.restore();
    }

    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public void setAlpha(float alpha) {
        // Converts 0 to 1 into 0 to 255 with truncation, so 0.5 stores 127 and getAlpha then
        // returns about 0.498.
        setRootAlpha((int) (alpha * 255));
    }

    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

}
