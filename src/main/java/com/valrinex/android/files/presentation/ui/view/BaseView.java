package com.valrinex.android.files.presentation.ui.view;

/**
 * Base interface that any class that represents a view part of the app, must implement.
 *
 */
public interface BaseView {
    // This is just a flag interface.
}
