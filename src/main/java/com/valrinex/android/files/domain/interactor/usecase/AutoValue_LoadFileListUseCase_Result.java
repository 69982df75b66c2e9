/*
 * Holds one step of a file-list load as an immutable value: the Workspace, the parent chain, the
 * current Node, the listed files, a required State and an isOffline flag. The nested Builder
 * collects fields through chained setters. state(null) throws at once, and build() refuses to
 * create a value until both state and isOffline are set, naming every missing property in one
 * IllegalStateException. toBuilder() copies an existing value into a Builder, so a later step can
 * replace files or state and keep the rest. equals and hashCode cover all six fields.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase.Result;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase.Result.State;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

final class AutoValue_LoadFileListUseCase_Result extends Result {

  private final Workspace workspace;
  private final List<Afile> parents;
  private final Node node;
  private final List<Afile> files;
  private final State state;
  /**
   * Stored as a primitive, so a built value always has a definite flag even though the Builder
   * tracks it as a nullable Boolean.
   */
  private final boolean isOffline;

  private AutoValue_LoadFileListUseCase_Result(
      @Nullable Workspace workspace,
      @Nullable List<Afile> parents,
      @Nullable Node node,
      @Nullable List<Afile> files,
      State state,
      boolean isOffline) {
    this.workspace = workspace;
    this.parents = parents;
    this.node = node;
    this.files = files;
    this.state = state;
    this.isOffline = isOffline;
  }

  @Nullable
  @Override
  public Workspace workspace() {
    return workspace;
  }

  @Nullable
  @Override
  public List<Afile> parents() {
    return parents;
  }

  @Nullable
  @Override
  public Node node() {
    return node;
  }

  @Nullable
  @Override
  public List<Afile> files() {
    return files;
  }

  @Override
  public State state() {
    return state;
  }

  @Override
  public boolean isOffline() {
    return isOffline;
  }

  @Override
  public String toString() {
    return "Result{"
        + "workspace=" + workspace + ", "
        + "parents=" + parents + ", "
        + "node=" + node + ", "
        + "files=" + files + ", "
        + "state=" + state + ", "
        + "isOffline=" + isOffline
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // state is always set in a value from build(), so it is compared without a null guard, while
    // isOffline is compared with primitive ==.
    if (o instanceof Result) {
      Result that = (Result) o;
      return ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
          && ((this.parents == null) ? (that.parents() == null) : this.parents.equals(that.parents()))
          && ((this.node == null) ? (that.node() == null) : this.node.equals(that.node()))
          && ((this.files == null) ? (that.files() == null) : this.files.equals(that.files()))
          && this.state.equals(that.state())
          && this.isOffline == that.isOffline();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (workspace == null) ? 0 : workspace.hashCode();
    h$ *= 1000003;
    h$ ^= (parents == null) ? 0 : parents.hashCode();
    h$ *= 1000003;
    h$ ^= (node == null) ? 0 : node.hashCode();
    h$ *= 1000003;
    h$ ^= (files == null) ? 0 : files.hashCode();
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag hashes
    // as a boxed Boolean would.
    h$ ^= isOffline ? 1231 : 1237;
    return h$;
  }

  @Override
  public Result.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Result.Builder {
    private Workspace workspace;
    private List<Afile> parents;
    private Node node;
    private List<Afile> files;
    private State state;
    /**
     * Boxed so that null can mean the flag was never set. build() reports that as missing even
     * though false is a valid value.
     */
    private Boolean isOffline;
    Builder() {
    }
    private Builder(Result source) {
      this.workspace = source.workspace();
      this.parents = source.parents();
      this.node = source.node();
      this.files = source.files();
      this.state = source.state();
      // Autoboxes the source's primitive flag, so a Builder from toBuilder() already counts
      // isOffline as set.
      this.isOffline = source.isOffline();
    }
    @Override
    public Result.Builder workspace(@Nullable Workspace workspace) {
      this.workspace = workspace;
      return this;
    }
    @Override
    public Result.Builder parents(@Nullable List<Afile> parents) {
      this.parents = parents;
      return this;
    }
    @Override
    public Result.Builder node(@Nullable Node node) {
      this.node = node;
      return this;
    }
    @Override
    public Result.Builder files(@Nullable List<Afile> files) {
      this.files = files;
      return this;
    }
    @Override
    public Result.Builder state(State state) {
      // Rejects null at the call that passes it, so the Builder never stores a null state.
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public Result.Builder isOffline(boolean isOffline) {
      this.isOffline = isOffline;
      return this;
    }
    @Override
    public Result build() {
      // Collects the names of every unset required property before failing. For example, a new
      // Builder with neither field set throws "Missing required properties: state isOffline".
      String missing = "";
      if (this.state == null) {
        missing += " state";
      }
      if (this.isOffline == null) {
        missing += " isOffline";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing isOffline here is only safe because the checks above already threw if it was
      // null.
      return new AutoValue_LoadFileListUseCase_Result(
          this.workspace,
          this.parents,
          this.node,
          this.files,
          this.state,
          this.isOffline);
    }
  }

}
