/*
 * Binds ContactRecentModel to a concrete entity. FACTORY pairs the AutoValue_ContactRecentEntity
 * constructor with three TypeColumnAdapter adapters, and MAPPER is taken from FACTORY.
 */
package com.valrinex.android.files.data.entity;

import android.util.SparseArray;

import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.squareup.sqldelight.RowMapper;

public abstract class ContactRecentEntity implements ContactRecentModel {

  public enum Type {
    USER(1),
    GROUP(2),
    DROPBOX(3);

    private static SparseArray<Type> map = new SparseArray<>();

    static {
      for (Type pageType : Type.values()) {
        map.put(pageType.value, pageType);
      }
    }

    public final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Only codes 1 to 3 map to constants; code 4, which ContactEntity.Type does use, returns null
     * here.
     */
    public static Type valueOf(int pageType) {
      return map.get(pageType);
    }
  }

  public static final Factory<ContactRecentEntity> FACTORY = new Factory<>(AutoValue_ContactRecentEntity::new,
                                                                           TypeColumnAdapter.TYPE_ADAPTER,
                                                                           TypeColumnAdapter.CONTACT_ADAPTER,
                                                                           TypeColumnAdapter.INSTANT_ADAPTER);

  /**
   * Built from FACTORY, so FACTORY must stay declared above it; static fields initialize in
   * textual order, and the reverse order would read a null FACTORY.
   */
  public static final RowMapper<ContactRecentEntity> MAPPER = FACTORY.select_allMapper();
}
