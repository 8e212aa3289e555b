// Short library name vd.Provider, the name that the Java files of app/nav3 give vd.c_2: dagger.internal.Provider (Dagger 2.52).
// Java has no type aliases, so this interface extends it; vd.a_2.a hands its DoubleCheck back under it.
package vd;

public interface Provider<T> extends dagger.internal.Provider<T> {
}
