/*
 * Empty Dagger module that contributes no bindings to any component including it.
 */
package com.valrinex.android.files.internal.di.module.activity;

@dagger.Module
public class SimpleActivityAccountModule {

}
