/*
 * Holds the outcome of a file-info load as an immutable value: a Node, an Afile and two Integer
 * counts, collaborators and sharedLinks, each of which may be null. Values are made through the
 * nested Builder. Its build() copies the four fields into a new instance without any check, so an
 * empty Builder gives an all-null result. toBuilder() seeds a Builder from an existing value, so
 * one field can change while the rest carry over. equals and hashCode compare all four fields with
 * null-aware checks, so results with equal contents behave alike in sets and maps.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase.Result;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;

final class AutoValue_LoadFileInfoUseCase_Result extends Result {

  private final Node node;
  private final Afile file;
  private final Integer collaborators;
  private final Integer sharedLinks;

  private AutoValue_LoadFileInfoUseCase_Result(
      @Nullable Node node,
      @Nullable Afile file,
      @Nullable Integer collaborators,
      @Nullable Integer sharedLinks) {
    this.node = node;
    this.file = file;
    this.collaborators = collaborators;
    this.sharedLinks = sharedLinks;
  }

  @Nullable
  @Override
  public Node node() {
    return node;
  }

  @Nullable
  @Override
  public Afile file() {
    return file;
  }

  @Nullable
  @Override
  public Integer collaborators() {
    return collaborators;
  }

  @Nullable
  @Override
  public Integer sharedLinks() {
    return sharedLinks;
  }

  @Override
  public String toString() {
    return "Result{"
        + "node=" + node + ", "
        + "file=" + file + ", "
        + "collaborators=" + collaborators + ", "
        + "sharedLinks=" + sharedLinks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Result and reads the other side only through its accessors. Equality therefore
    // holds across Result implementations with the same four values, and a null field matches only
    // null.
    if (o instanceof Result) {
      Result that = (Result) o;
      return ((this.node == null) ? (that.node() == null) : this.node.equals(that.node()))
          && ((this.file == null) ? (that.file() == null) : this.file.equals(that.file()))
          && ((this.collaborators == null) ? (that.collaborators() == null) : this.collaborators.equals(that.collaborators()))
          && ((this.sharedLinks == null) ? (that.sharedLinks() == null) : this.sharedLinks.equals(that.sharedLinks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null
    // contributing 0. Because the order matters, swapping equal hashes between two fields usually
    // changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (node == null) ? 0 : node.hashCode();
    h$ *= 1000003;
    h$ ^= (file == null) ? 0 : file.hashCode();
    h$ *= 1000003;
    h$ ^= (collaborators == null) ? 0 : collaborators.hashCode();
    h$ *= 1000003;
    h$ ^= (sharedLinks == null) ? 0 : sharedLinks.hashCode();
    return h$;
  }

  @Override
  public Result.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Result.Builder {
    private Node node;
    private Afile file;
    private Integer collaborators;
    private Integer sharedLinks;
    Builder() {
    }
    /**
     * Copies references, not contents, so a Node or Afile held by the source is the same object in
     * anything built from this Builder.
     */
    private Builder(Result source) {
      this.node = source.node();
      this.file = source.file();
      this.collaborators = source.collaborators();
      this.sharedLinks = source.sharedLinks();
    }
    @Override
    public Result.Builder node(@Nullable Node node) {
      this.node = node;
      return this;
    }
    @Override
    public Result.Builder file(@Nullable Afile file) {
      this.file = file;
      return this;
    }
    @Override
    public Result.Builder collaborators(@Nullable Integer collaborators) {
      this.collaborators = collaborators;
      return this;
    }
    @Override
    public Result.Builder sharedLinks(@Nullable Integer sharedLinks) {
      this.sharedLinks = sharedLinks;
      return this;
    }
    @Override
    public Result build() {
      // No field is required, so this never throws, even if no setter was called.
      return new AutoValue_LoadFileInfoUseCase_Result(
          this.node,
          this.file,
          this.collaborators,
          this.sharedLinks);
    }
  }

}
