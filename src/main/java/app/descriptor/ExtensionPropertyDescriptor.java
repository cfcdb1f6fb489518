/*
 * Joins the member-extension property descriptor with a raw PropertyDescriptor and adds no
 * members.
 */
package app.descriptor;

public interface ExtensionPropertyDescriptor<T,V> extends MemberExtensionPropertyDescriptor<T,V> ,PropertyDescriptor {

}
