package com.evletia.annuairepro242.data.repository;

import ic.a_2;

import java.util.List;

/**
 * The body is empty. Its only content is the generic supertype List<? extends String>, which
 * reflection can read.
 */
public final class CategoryRepository$listType$1 extends a_2<List<? extends String>> {
}
