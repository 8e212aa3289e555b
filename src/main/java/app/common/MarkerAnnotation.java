/*
 * Declares an annotation with no members; its default retention keeps it out of runtime
 * reflection.
 */
package app.common;

public @interface MarkerAnnotation {
}
