/*
 * Updates a PostAdViewModel's state and may navigate back. If the view model's stateFlow is not
 * yet started, it replaces the value through a retried copy and hands a BannerDefaultsLoader to
 * hf.f0_2.y. If the form state was not started beforehand and navigateBack is set, it calls
 * navigator.A. create rebuilds the coroutine from every captured value, and invoke runs a fresh
 * copy's body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.ui2

class OfferEditSaveCoroutine(
        val viewModel: PostAdViewModel,
        val kind: String,
        val editId: String,
        val published: Boolean,
        val navigateBack: Boolean,
        val formState: z0.v0_2,
        val navigator: d.n_2,
        continuation: me.c_2<Any?>?
) : oe.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: me.c_2<*>): me.c_2<Unit> {
        return OfferEditSaveCoroutine(viewModel, kind, editId, published, navigateBack, formState, navigator, completion as me.c_2<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = create(scope as hf.c0_2, completion as me.c_2<Any?>) as OfferEditSaveCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    public override fun invokeSuspend(result: Any?): Any? {
        je.z_2.N(result)
        val flags = PostAdFlags.flags
        // wasStarted comes from formState, read before anything changes, while the check below
        // reads the view model's stateFlow; the two can disagree.
        val wasStarted = (formState.value as PostUi).started
        val vm = viewModel
        val uiState = vm.stateFlow
        if (!(uiState.value as PostUi).started) {
            while (true) {
                val value = uiState.value
                // The loop rereads uiState.value and rebuilds the copy from it until uiState.j
                // returns true, so each attempt copies the latest read.
                if (uiState.j(value, PostUi.copyWithDefaults(value as PostUi, null, null, false, null, null, null, false, null, null, null, 1023))) {
                    break
                }
            }
            hf.f0_2.y(androidx.lifecycle.q0_2.i(vm), null, BannerDefaultsLoader(vm, editId, published, kind, null), 3)
        }
        // Navigation depends only on the form state read at the start, so it happens even when the
        // view model was already started.
        if (!wasStarted && navigateBack) {
            navigator.A(je.z_2.c())
        }
        return Unit
    }
}
