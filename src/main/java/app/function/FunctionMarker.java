/*
 * Marker interface extending Kotlin's FunctionBase with no members of its own.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionMarker extends FunctionBase{}
