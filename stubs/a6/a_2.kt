// Short library name a6.a_2: a lifecycle observer class of a lifecycle-aware Compose effect (lifecycle 2.8.7);
// the project only casts to it to remove the observer again, so it stands for androidx.lifecycle.LifecycleObserver.
package a6

typealias a_2 = androidx.lifecycle.LifecycleObserver
