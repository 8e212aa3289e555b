package app.function;

import app.common.FunctionBase;

/**
 * Marker type with no method, used only through its FunctionBase parent.
 */
public interface FunctionMarker extends FunctionBase{}
