/*
 * Function type whose invoke takes three Object arguments and returns an Object.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface Function3 extends FunctionBase{
    Object invoke(Object p0,Object p1,Object p2);
}
