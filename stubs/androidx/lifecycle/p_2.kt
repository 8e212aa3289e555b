// Short library name androidx.lifecycle.p_2: androidx.lifecycle.Lifecycle.State (lifecycle 2.8.7).
package androidx.lifecycle

typealias p_2 = androidx.lifecycle.Lifecycle.State
