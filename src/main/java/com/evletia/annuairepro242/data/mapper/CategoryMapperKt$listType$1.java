package com.evletia.annuairepro242.data.mapper;

import ic.a_2;

import java.util.List;

/**
 * The body is empty. Its only content is the generic supertype List<? extends String>, which
 * reflection can read.
 */
public final class CategoryMapperKt$listType$1 extends a_2<List<? extends String>> {
}
