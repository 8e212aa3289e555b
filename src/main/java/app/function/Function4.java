/*
 * Function type whose invoke takes four Object arguments and returns an Object.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface Function4 extends FunctionBase{
    Object invoke(Object p0,Object p1,Object p2,Object p3);
}
