/*
 * Raises FieldException for an unknown field, using either the field text as message or text built
 * by ListHashing.concat from an index.
 */
package app.fields;

import app.util.ListHashing;

public class UnknownFieldException extends FieldException {

    public UnknownFieldException(String field) {
        super(field);
    }

    public UnknownFieldException(int index) {
        super(ListHashing.concat(index, "An unknown field for index "));
    }
}
