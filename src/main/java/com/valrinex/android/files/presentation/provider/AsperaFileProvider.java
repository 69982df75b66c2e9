/*
 * Declares an empty FileProvider subclass that adds nothing to the support-library behaviour.
 */
package com.valrinex.android.files.presentation.provider;

import android.support.v4.content.FileProvider;

public class AsperaFileProvider extends FileProvider{
}
