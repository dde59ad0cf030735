/*
 * Stores a mutable 2D point and measures how far a PointPath has swept around it: the angle to the
 * path's current position minus the angle to its start.
 */
package unnamed;

public final class AnglePoint {
   public AnglePoint() {
   }

   public float posX;
   public float posY;
   public AnglePoint(float posX, float posY) {
      this.posX = posX;
      this.posY = posY;
   }

   public float angleTo(PointPath path) {
      float currentX = path.currentX();
      float originX = this.posX;
      float currentY = path.currentY();
      float originY = this.posY;
      // Both angles are taken with this point as the origin, so moving the point changes the sweep
      // even for the same path.
      float sweep = AngleMath.angle(currentX - originX, currentY - originY) - AngleMath.angle(path.start[0] - originX, path.start[1] - originY);
      float fullTurn = AngleMath.fullTurn;
      sweep = AngleMath.positiveMod(sweep, fullTurn);
      // a sweep just short of a full turn counts as none
      return sweep > fullTurn - 1.0E-4F ? 0.0F : sweep;
   }
}
