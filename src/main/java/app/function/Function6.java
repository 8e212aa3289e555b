/*
 * Function type with a seven-argument invoke whose second argument is Boolean and last is Integer.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface Function6 extends FunctionBase{
    Object invoke(Object p0,Boolean p1,Object p2,Object p3,Object p4,Object p5,Integer p6);
}
