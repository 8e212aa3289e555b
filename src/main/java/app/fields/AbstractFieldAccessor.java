/*
 * Declares an abstract base implementing FieldAccessor that adds no members of its own.
 */
package app.fields;

public abstract class AbstractFieldAccessor implements FieldAccessor {
}
