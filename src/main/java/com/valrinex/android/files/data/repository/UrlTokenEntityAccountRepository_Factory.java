/*
 * Supplies UrlTokenEntityAccountRepository instances to Dagger without any providers, since the
 * constructor takes no arguments.
 */
package com.valrinex.android.files.data.repository;

import dagger.internal.Factory;

public final class UrlTokenEntityAccountRepository_Factory implements Factory<UrlTokenEntityAccountRepository> {
    /**
     * With no providers to hold, one shared factory instance serves every create() call, though
     * each get() still builds a new repository.
     */
    private static final UrlTokenEntityAccountRepository_Factory INSTANCE = new UrlTokenEntityAccountRepository_Factory();

    @Override
    public UrlTokenEntityAccountRepository get() {
        return provideInstance();
    }

    public static UrlTokenEntityAccountRepository provideInstance() {
        return new UrlTokenEntityAccountRepository();
    }

    public static UrlTokenEntityAccountRepository_Factory create() {
        return INSTANCE;
    }

    public static UrlTokenEntityAccountRepository newUrlTokenEntityAccountRepository() {
        return new UrlTokenEntityAccountRepository();
    }
}
