/*
 * Runtime-retained javax.inject scope annotation; a scoped binding yields one instance per
 * component carrying it.
 */
package com.valrinex.android.files.internal.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
