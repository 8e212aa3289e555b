// Library-internal cases of ActionCoroutine that R8 merged into the app's lambda group (library Room 2.7.0, Compose runtime 1.7.6);
// nothing in the app constructs them. Kept here, left out of the build: they need Room and Compose internals.
package app.profile

suspend fun u5.n_2.performRequest(
    request: s5.x_2,
    block: suspend (Any?) -> Any?,
): Any? = e(request, block)

suspend fun x0.o_2.setAndObserve(
    value: Any?,
    block: suspend (Any?, Any?) -> Any?,
) {
    h(value)
    x0.i_2.e(x0.j_2(this, 4), s.o2_2(block, this, null, 9))
}
