/*
 * Empty interface that classes can implement as a type-only tag.
 */
package app.picker.image.photoview;

public interface PhotoViewMarker{

}
