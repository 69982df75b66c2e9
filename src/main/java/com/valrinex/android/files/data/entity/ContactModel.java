/*
 * Declares an interface whose only member is an empty nested Factory class.
 */
package com.valrinex.android.files.data.entity;

public interface ContactModel {
  final class Factory {

  }
}
