/*
 * Unchecked NoSuchElementException that also carries a list of Workspace models, so a handler that
 * catches it can offer those workspaces. The list reference is stored and returned exactly as
 * passed in.
 */
package com.valrinex.android.files.data.exception;

import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;
import java.util.NoSuchElementException;

public class WorkspaceNotFoundException extends NoSuchElementException {
    private final List<Workspace> availableWorkspaces;

    public WorkspaceNotFoundException(List<Workspace> availableWorkspaces) {
        this.availableWorkspaces = availableWorkspaces;
    }

    public List<Workspace> getAvailableWorkspaces() {
        return availableWorkspaces;
    }
}
