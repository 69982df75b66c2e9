/*
 * Lets an object supply a key of type K through getKey.
 */
package com.valrinex.android.files.data.repository.db;

public interface MapperKey<K> {
    public K getKey();
}
