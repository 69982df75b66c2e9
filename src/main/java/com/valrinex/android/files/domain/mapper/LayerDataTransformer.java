/*
 * Declares the conversion from one layer's type to another for a single item, for a collection,
 * and for the values of a map under the same keys.
 */
package com.valrinex.android.files.domain.mapper;

import java.util.Collection;
import java.util.Map;

public interface LayerDataTransformer<F, T> {

  T transform(F from);

  Collection<T> transform(Collection<F> fromList);

  <K> Map<K, T> transform(Map<K, F> fromMap);
}
