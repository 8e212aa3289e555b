// Short library name ca.o_2: Crashlytics' set-custom-key task (firebase-crashlytics; here the stand-in core.DeferredRunnable).
package ca

typealias o_2 = core.DeferredRunnable
