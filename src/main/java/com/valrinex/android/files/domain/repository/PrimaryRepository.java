package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Completable;

/**
 * Upgrade hook and organization checks that work outside any single account.
 */
public interface PrimaryRepository {
    //region DB

    Completable onUpgrade(final int newVersion, final int oldVersion);

    //endregion

    //region NET

    /**
     * Send organization reminders.
     */
    Completable sendNetOrganizationReminders(NetModule.Environment environment,
                                             String email);

    /**
     * Check is current organization exists.
     */
    Completable checkNetOrganizationExists(NetModule.Environment environment, String organizationPublicId);

    //endregion
}
