/*
 * Declares the GroupModel interface, holding only an empty nested Factory class.
 */
package com.valrinex.android.files.data.entity;

public interface GroupModel {
  @SuppressWarnings("unused")
  public final static class Factory {
  }
}
