// Short library name ic.a_2: com.google.gson.reflect.TypeToken (Gson 2.11.0).
package ic

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
