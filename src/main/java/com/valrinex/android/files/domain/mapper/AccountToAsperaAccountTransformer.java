/*
 * Builds an AsperaAccount from an Android Account by reading values that AccountManager stores
 * under fixed string keys. The only working entry point is the static transform. It creates a
 * throwaway instance bound to one AccountManager and one FilesUrl.Factory, then maps a single
 * account through the base class's null-checking transform. map takes name and type from the
 * Account itself and assembles a User, an Organization and an environment from user data.
 */
package com.valrinex.android.files.domain.mapper;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.model.Organization;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.util.glide.FilesUrl;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AccountToAsperaAccountTransformer extends BaseLayerDataTransformer<Account, AsperaAccount> {

    private final AccountManager accountManager;
    private final FilesUrl.Factory filesUrlFactory;

    /**
     * Private, so instances exist only inside the static transform, which pairs the
     * FilesUrl.Factory with the single account it maps.
     */
    private AccountToAsperaAccountTransformer(AccountManager accountManager, FilesUrl.Factory filesUrlFactory) {
        this.accountManager = accountManager;
        this.filesUrlFactory = filesUrlFactory;
    }

    /**
     * Always throws IllegalStateException, so accounts must be mapped one at a time through the
     * static transform.
     */
    @Deprecated
    @Override
    public List<AsperaAccount> transform(Collection<Account> accounts) throws IllegalStateException {
        throw new IllegalStateException("Can not be used on a list of account due to FilesUrl.Factory being account dependant");
    }

    /**
     * Always throws IllegalStateException, like the collection overload above.
     */
    @Deprecated
    @Override
    public <K> Map<K, AsperaAccount> transform(Map<K, Account> map) throws IllegalStateException {
        throw new IllegalStateException("Can not be used on a list of account due to FilesUrl.Factory being account dependant");
    }

    /**
     * A null account returns null through the base transform without touching AccountManager.
     * filesUrlFactory may be null, and then the user gets no image URL.
     */
    public static AsperaAccount transform(AccountManager accountManager, FilesUrl.Factory filesUrlFactory, Account account) {
        return new AccountToAsperaAccountTransformer(accountManager, filesUrlFactory).transform(account);
    }

    @Override
    protected AsperaAccount map(Account account) {
        return AsperaAccount.builder()
                .name(account.name)
                .type(account.type)
                .user(getUser(account))
                .organization(getOrganization(account))
                .environment(getEnvironment(account))
                .build();
    }

    /**
     * getUserData returns null for a key that is not set. That raw string goes to
     * NetModule.Environment.from, which decides the resulting environment.
     */
    private NetModule.Environment getEnvironment(Account account) {
        String environment = accountManager.getUserData(account, "account_organization_environment");
        return NetModule.Environment.from(environment);
    }

    /**
     * Every field except imageUrl and isSelf is a direct user-data read, so any missing key leaves
     * that field null. The user id key is read twice, once for id and once to build the image URL.
     * isSelf is fixed to true.
     */
    private User getUser(Account account) {
        return User.builder()
                .id(accountManager.getUserData(account, "account_user_id"))
                .email(accountManager.getUserData(account, "account_user_email"))
                .firstName(accountManager.getUserData(account, "account_user_first_name"))
                .lastName(accountManager.getUserData(account, "account_user_last_name"))
                .name(accountManager.getUserData(account, "account_user_name"))
                .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildUser(accountManager.getUserData(account, "account_user_id")) : null)
                .isSelf(true)
                .defaultWorkspaceId(accountManager.getUserData(account, "account_user_default_workspace"))
                .ibmUid(accountManager.getUserData(account, "account_user_ibm_uid"))
                .build();
    }

    /**
     * The auth domain comes from AsperaHelper.getSubdomain instead of a key read here.
     * Organization id and name are plain user-data reads and may be null.
     */
    private Organization getOrganization(Account account) {
        String authDomain = AsperaHelper.getSubdomain(accountManager, account);

        return Organization.builder()
                .id(accountManager.getUserData(account, "account_organization_id"))
                .name(accountManager.getUserData(account, "account_organization_name"))
                .authDomain(authDomain)
                .build();
    }
}
