/*
 * A float property that maps a fraction of a Path's length to a point on it and writes that point
 * through another PointF property, so animating one float moves the object along the path. get
 * returns the last fraction set, not anything read from the object.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProperty<T> extends Property<T, Float> {
  public final Property<T, PointF> pointProperty;
  public final PathMeasure pathMeasure;
  public final float pathLength;
  public final float[] tangent = new float[2];
  public final PointF point = new PointF();
  public float fraction;

  public PathProperty(Property<T, PointF> pointProperty, Path path) {
    super(Float.class, pointProperty.getName());
    this.pointProperty = pointProperty;
    this.pathMeasure = new PathMeasure(path, false);
    // The length is measured once here, in the constructor.
    this.pathLength = this.pathMeasure.getLength();
  }

  @Override
  public Float get(T object) {
    return this.fraction;
  }

  @Override
  public void set(T object, Float value) {
    this.fraction = value;
    // The distance is the length times the fraction; for example, a length of 200 and a value of
    // 0.25 give 50. PathMeasure clamps the distance to the range from 0 to the length. The array
    // named tangent receives the position, and the real tangent output is null.
    this.pathMeasure.getPosTan(this.pathLength * value, this.tangent, (float[])null);
    // The same PointF is reused on every call, so a receiver that keeps the reference will see it
    // change on the next set.
    PointF point = this.point;
    point.x = this.tangent[0];
    point.y = this.tangent[1];
    this.pointProperty.set(object, point);
  }
}
