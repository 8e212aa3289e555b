/*
 * Function type whose invoke takes one Object argument and returns an Object.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface Function1 extends FunctionBase{
    Object invoke(Object p0);
}
