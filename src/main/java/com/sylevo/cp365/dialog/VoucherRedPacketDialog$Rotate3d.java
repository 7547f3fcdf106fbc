/*
 * Animates one full turn of the dialog's pack button around the Y axis. For each frame it builds a
 * camera rotation and shifts the pivot to the centre of the button.
 */
package com.sylevo.cp365.dialog;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class VoucherRedPacketDialog$Rotate3d extends Animation
{
  final VoucherRedPacketDialog dialog;

  VoucherRedPacketDialog$Rotate3d(VoucherRedPacketDialog dialog)
  {
    super();
    this.dialog = dialog;
  }

  // Full turn around the Y axis, pivoting on the centre of the pack button.
  protected void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    Matrix matrix = transformation.getMatrix();
    // A fresh Camera is used for each frame, and save/restore keep its rotation from carrying over
    // into the next step.
    Camera camera = new Camera();
    camera.save();
    // interpolatedTime runs from 0 to 1. For example, 0.5 gives 180°, where the button is seen
    // edge-on from behind.
    camera.rotateY(360.0F * interpolatedTime);
    camera.getMatrix(matrix);
    camera.restore();
    // preTranslate moves the button's centre to the origin before the rotation, and postTranslate
    // moves it back afterwards. A 200x120 button therefore pivots at (100, 60). The division is on
    // ints, so a width of 101 gives 50.
    matrix.preTranslate(-this.dialog.packButton.getMeasuredWidth() / 2, -this.dialog.packButton.getMeasuredHeight() / 2);
    matrix.postTranslate(this.dialog.packButton.getMeasuredWidth() / 2, this.dialog.packButton.getMeasuredHeight() / 2);
  }
}
