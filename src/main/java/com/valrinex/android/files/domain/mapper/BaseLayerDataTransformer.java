/*
 * Base for one-way converters. Subclasses supply map for a single non-null value, and the three
 * transform overloads add null handling and reuse map for collections and maps. A null argument
 * yields null, not an empty result.
 */
package com.valrinex.android.files.domain.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLayerDataTransformer<F, T> implements LayerDataTransformer<F, T> {

    @Override
    public T transform(F value) {
        if (value == null) {
            return null;
        }
        return map(value);
    }

    @Override
    public List<T> transform(Collection<F> values) {
        if (values == null) {
            return null;
        }
        // Keeps size and iteration order. Each element passes through the single-value transform,
        // so [a, null, b] gives [map(a), null, map(b)].
        List<T> mappedValues = new ArrayList<>(values.size());
        for (F value : values) {
            mappedValues.add(transform(value));
        }
        return mappedValues;
    }

    @Override
    public <K> Map<K, T> transform(Map<K, F> map) {
        if (map == null) {
            return null;
        }
        // Keys are copied unchanged and each value goes through the single-value transform, so
        // null values stay null. The result is a HashMap, so its iteration order may differ from
        // the input's.
        Map<K, T> mappedMap = new HashMap<>(map.size());
        for (Map.Entry<K, F> entry : map.entrySet()) {
            mappedMap.put(entry.getKey(), transform(entry.getValue()));
        }
        return mappedMap;
    }

    protected abstract T map(F value);
}
