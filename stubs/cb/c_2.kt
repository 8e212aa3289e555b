// Short library name cb.c_2: an R8-merged Kotlin function reference (kotlin.jvm.internal.FunctionReferenceImpl, Kotlin stdlib 2.2.21) of arity 1 whose last argument picks the merged class; invoke calls the named method of the receiver.
package cb

import kotlin.jvm.internal.FunctionReferenceImpl

class c_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val owner = (owner as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        val method = generateSequence<Class<*>>(owner) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name && it.parameterCount == 1 }
        method.isAccessible = true
        val result = method.invoke(boundReceiver, p1)
        return if (method.returnType == Void.TYPE) Unit else result
    }
}
