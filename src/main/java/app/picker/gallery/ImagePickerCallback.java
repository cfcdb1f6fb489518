/*
 * Empty interface in the gallery package; it declares no methods.
 */
package app.picker.gallery;

public interface ImagePickerCallback {
}
