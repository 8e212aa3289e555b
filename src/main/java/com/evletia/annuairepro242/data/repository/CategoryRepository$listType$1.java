/*
 * A Gson TypeToken that keeps the generic type List<? extends String> at runtime.
 */
package com.evletia.annuairepro242.data.repository;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryRepository$listType$1 extends TypeToken<List<? extends String>> {
}
