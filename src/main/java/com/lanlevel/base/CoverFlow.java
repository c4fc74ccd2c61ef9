package com.lanlevel.base;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 3D画廊: a Gallery whose images turn away and recede the farther they are from the centre.
 * imageWidth and imageHeight are the size of its images, set by the adapter that builds them.
 */
public class CoverFlow extends Gallery {

	/**
	 * These are static and shared by every CoverFlow. While imageWidth is 0, every image stays
	 * flat.
	 */
	public static int imageWidth;
	public static int imageHeight;
	private static final int MAX_ROTATION = 60;
	private Camera camera = new Camera();

	public CoverFlow(Context context) {
		super(context);
		// Without this, Gallery never calls getChildStaticTransformation.
		setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		// distance from the centre in image widths, -1 .. 1
		float offset = imageWidth == 0 ? 0 : (child.getLeft() + child.getWidth() / 2 - getWidth() / 2) / (float) imageWidth;
		// For example, a child centred 60 px right of the middle with imageWidth 120 gives offset
		// 0.5: a 30° turn, pushed back 75. Beyond one width the look stays fixed.
		offset = Math.max(-1, Math.min(1, offset));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		// Saving and restoring stops one child's rotation from carrying over to the next.
		camera.save();
		camera.translate(0, 0, Math.abs(offset) * 150);
		camera.rotateY(-offset * MAX_ROTATION);
		camera.getMatrix(matrix);
		camera.restore();
		// The pre- and post-translation make the child turn about its centre rather than its
		// top-left corner.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		// Returning true makes Gallery apply the matrix.
		return true;
	}
}
