/*
 * Empty interface with no members; it exposes and injects nothing.
 */
package com.valrinex.android.files.internal.di.component;

public interface AbstractActivityComponent {
}
