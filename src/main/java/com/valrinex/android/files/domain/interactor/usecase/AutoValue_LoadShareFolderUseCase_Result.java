/*
 * Immutable value gathering a workspace, a node, a file and a list of permission/contact pairs,
 * all optional, produced by the nested Builder. Builder setters accept null, and build passes
 * whatever is held straight to the private constructor, so nothing is validated. equals and
 * hashCode treat every property null-safely and agree with each other. toBuilder seeds a Builder
 * from an existing result, so a copy can be altered one property at a time.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

import org.javatuples.Pair;

final class AutoValue_LoadShareFolderUseCase_Result extends LoadShareFolderUseCase.Result {

    private final Workspace workspace;
    private final Node node;
    private final Afile file;
    /**
     * Each element pairs a Permission with a Contact; the list itself may be null, which equals
     * treats as different from an empty list.
     */
    private final List<Pair<Permission, Contact>> permissionAndContactList;

    private AutoValue_LoadShareFolderUseCase_Result(
            @Nullable Workspace workspace,
            @Nullable Node node,
            @Nullable Afile file,
            @Nullable List<Pair<Permission, Contact>> permissionAndContactList) {
        this.workspace = workspace;
        this.node = node;
        this.file = file;
        this.permissionAndContactList = permissionAndContactList;
    }

    @Nullable
    @Override
    public Workspace workspace() {
        return workspace;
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
    public List<Pair<Permission, Contact>> permissionAndContactList() {
        return permissionAndContactList;
    }

    @Override
    public String toString() {
        return "Result{"
                + "workspace=" + workspace + ", "
                + "node=" + node + ", "
                + "file=" + file + ", "
                + "permissionAndContactList=" + permissionAndContactList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Result implementation, reading the other object through its public
        // accessors.
        if (o instanceof LoadShareFolderUseCase.Result) {
            LoadShareFolderUseCase.Result that = (LoadShareFolderUseCase.Result) o;
            return ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
                    && ((this.node == null) ? (that.node() == null) : this.node.equals(that.node()))
                    && ((this.file == null) ? (that.file() == null) : this.file.equals(that.file()))
                    && ((this.permissionAndContactList == null) ? (that.permissionAndContactList() == null) : this.permissionAndContactList.equals(that.permissionAndContactList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property, multiplies by 1000003 and then XORs in its hash, 0
        // for null; with only a node set, h = ((1000003*1000003 ^
        // node.hashCode())*1000003)*1000003 in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (workspace == null) ? 0 : workspace.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        h *= 1000003;
        h ^= (permissionAndContactList == null) ? 0 : permissionAndContactList.hashCode();
        return h;
    }

    @Override
    public LoadShareFolderUseCase.Result.Builder toBuilder() {
        return new AutoValue_LoadShareFolderUseCase_Result.Builder(this);
    }

    static final class Builder extends LoadShareFolderUseCase.Result.Builder {
        private Workspace workspace;
        private Node node;
        private Afile file;
        private List<Pair<Permission, Contact>> permissionAndContactList;

        Builder() {
        }

        /**
         * Seeds the builder from any Result, reading through accessors, so toBuilder().build()
         * gives an equal result.
         */
        private Builder(LoadShareFolderUseCase.Result source) {
            this.workspace = source.workspace();
            this.node = source.node();
            this.file = source.file();
            this.permissionAndContactList = source.permissionAndContactList();
        }

        @Override
        public LoadShareFolderUseCase.Result.Builder workspace(@Nullable Workspace workspace) {
            this.workspace = workspace;
            return this;
        }

        @Override
        public LoadShareFolderUseCase.Result.Builder node(@Nullable Node node) {
            this.node = node;
            return this;
        }

        @Override
        public LoadShareFolderUseCase.Result.Builder file(@Nullable Afile file) {
            this.file = file;
            return this;
        }

        @Override
        public LoadShareFolderUseCase.Result.Builder permissionAndContactList(@Nullable List<Pair<Permission, Contact>> permissionAndContactList) {
            this.permissionAndContactList = permissionAndContactList;
            return this;
        }

        @Override
        public LoadShareFolderUseCase.Result build() {
            return new AutoValue_LoadShareFolderUseCase_Result(
                    this.workspace,
                    this.node,
                    this.file,
                    this.permissionAndContactList);
        }
    }

}
