/*
 * Holds the app's dependency-injection components. Each one is built lazily, and the manager
 * tracks one active account and one active URL token. The base component comes from
 * initBaseComponent, which subclasses supply. Account and URL token components are built from it
 * with plus, and node components are built from those. Components for the active account are
 * cached, and setActiveAccount drops the old account component and its node cache. Components for
 * a non-active account are rebuilt on every call. The public methods are synchronized, so the
 * cached fields are read and replaced under one lock.
 */
package com.valrinex.android.files.internal.di;

import android.accounts.Account;
import android.util.LruCache;

import com.valrinex.android.files.internal.di.component.AccountComponent;
import com.valrinex.android.files.internal.di.component.BaseComponent;
import com.valrinex.android.files.internal.di.component.NodeComponent;
import com.valrinex.android.files.internal.di.component.UrlTokenComponent;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.analytics.Analytics;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public abstract class DependencyManager {
    /**
     * Created on the first getBaseComponent call and reused afterwards; every other component is
     * derived from it.
     */
    private BaseComponent baseComponent;

    /**
     * Cached only for the active account; null until first requested, and reset to null when that
     * account is removed.
     */
    private AccountComponent accountComponent;
    /**
     * Matched by account name, not object identity, in isActiveAccount.
     */
    private Account activeAccount;

    /**
     * Node components of the active account, keyed by node id. The cache holds 10 entries, so an
     * eleventh distinct node evicts the least recently used one.
     */
    private final LruCache<String, NodeComponent> accountNodeComponentCache = new LruCache<>(10);

    /**
     * Component for activeUrlToken, rebuilt whenever getUrlTokenComponent receives different
     * credentials.
     */
    private UrlTokenComponent urlTokenComponent;
    /**
     * Compared with equals, so equal credentials objects count as the same token.
     */
    private UrlTokenCredentials activeUrlToken;

    private final LruCache<String, NodeComponent> urlTokenNodeComponentCache = new LruCache<>(10);

    protected abstract BaseComponent initBaseComponent();


    /**
     * Lazy creation under the lock ensures concurrent callers share a single base component.
     */
    public synchronized BaseComponent getBaseComponent() {
        if (this.baseComponent == null) {
            Timber.tag("DI").d("Initialization baseComponent");
            this.baseComponent = initBaseComponent();
        }

        return this.baseComponent;
    }


    /**
     * Ignores null and the already active account. The previous component must be removed before
     * activeAccount changes, because removeAccountComponent only acts on the current active
     * account. The next getAccountComponent then builds one for the new account.
     */
    public synchronized void setActiveAccount(Account account) {
        if (isActiveAccount(account) || account == null) {
            return;
        }

        removeAccountComponent(this.activeAccount);

        String ibmUserId = getBaseComponent().getAccountManager().getUserData(account, "account_user_ibm_uid");
        String asperaUserId = getBaseComponent().getAccountManager().getUserData(account, "account_user_id");
        String userName = getBaseComponent().getAccountManager().getUserData(account, "account_user_name");
        String userEmail = getBaseComponent().getAccountManager().getUserData(account, "account_user_email");

        // Prefers the IBM id and falls back to the plain user id; both may be null.
        final String userId = ibmUserId != null ? ibmUserId : asperaUserId;

        // Crashlytics is only called once Fabric has been initialized.
        if (Fabric.isInitialized()) {
            Crashlytics.setUserIdentifier(userId);
        }

        getBaseComponent().getAnalytics().setUserId(new Analytics.UserId(userId));
        getBaseComponent().getAnalytics().setIbmId(new Analytics.UserIbmId(ibmUserId, userName, userEmail));

        this.activeAccount = account;
    }


    public synchronized Account getActiveAccount() {
        return this.activeAccount;
    }

    public synchronized boolean isActiveAccount(Account account) {
        return account != null && isActiveAccount(account.name);
    }

    public synchronized boolean isActiveAccount(String accountName) {
        return accountName != null && this.activeAccount != null && this.activeAccount.name.equals(accountName);
    }

    /**
     * A null account gets AccountModule.INVALID, but the same four other modules.
     */
    protected AccountComponent initAccountComponent(Account account) {
        if (account == null) {
            Timber.tag("DI").w("Using invalid account name");

            return getBaseComponent().plus(AccountModule.INVALID,
                    new DatabaseAccountModule(), new NetAccountModule(),
                    new RepositoryAccountModule(), new PreferencesAccountModule());
        }

        Timber.tag("DI").d("Initialization accountComponent: %s", account.name);

        return getBaseComponent().plus(new AccountModule(account),
                new DatabaseAccountModule(), new NetAccountModule(),
                new RepositoryAccountModule(), new PreferencesAccountModule());
    }

    /**
     * For a non-active account each call returns a new, uncached component. For the active account
     * the first call builds and stores one, and later calls return that same instance.
     */
    public synchronized AccountComponent getAccountComponent(Account account) {
        if (!isActiveAccount(account)) {
            return initAccountComponent(account);
        }

        if (this.accountComponent == null) {
            this.accountComponent = initAccountComponent(account);
        }

        return this.accountComponent;
    }

    /**
     * Returns true only when the active account had a cached component, which is then cleared
     * together with its node cache.
     */
    public synchronized boolean removeAccountComponent(Account account) {
        if (!isActiveAccount(account)) {
            return false;
        }

        if (this.accountComponent != null) {
            Timber.tag("DI").d("Removing accountComponent: %s", account.name);

            this.accountComponent = null;

            return removeNodeComponents(account);
        }

        return false;
    }

    /**
     * The node component is built from getAccountComponent(account), so for the active account it
     * uses the cached account component; a null node gets NodeModule.INVALID.
     */
    protected NodeComponent initNodeComponent(Account account, Node node) {
        if (node == null) {
            Timber.tag("DI").w("Using invalid node");

            return getAccountComponent(account).plus(NodeModule.INVALID);
        }

        Timber.tag("DI").d("Initialization nodeComponent: %s", node.name());

        return getAccountComponent(account).plus(new NodeModule(node));
    }

    /**
     * Caches only non-null nodes of the active account; any other call builds a new component each
     * time.
     */
    public synchronized NodeComponent getNodeComponent(Account account, Node node) {
        if (!isActiveAccount(account) || node == null) {
            return initNodeComponent(account, node);
        }

        NodeComponent nodeComponent = this.accountNodeComponentCache.get(node.id());

        if (nodeComponent == null) {
            nodeComponent = initNodeComponent(account, node);
            this.accountNodeComponentCache.put(node.id(), nodeComponent);
        }

        return nodeComponent;
    }

    /**
     * Not synchronized itself; within this class it is only called from synchronized methods. It
     * evicts every cached node, not just one.
     */
    protected boolean removeNodeComponents(Account account) {
        if (!isActiveAccount(account)) {
            return false;
        }

        Timber.tag("DI").d("Removing nodeComponent: all, for account: %s", account.name);

        this.accountNodeComponentCache.evictAll();

        return true;
    }


    /**
     * False when either side is null.
     */
    public synchronized boolean isActiveUrlToken(UrlTokenCredentials credentials) {
        return credentials != null && this.activeUrlToken != null &&
                credentials.equals(this.activeUrlToken);
    }

    protected UrlTokenComponent initUrlTokenComponent(UrlTokenCredentials entity) {
        if (entity == null) {
            Timber.tag("DI").w("Using invalid urlTokenCredentialsEntity");

            return getBaseComponent().plus(UrlTokenModule.INVALID);
        }

        Timber.tag("DI").d("Initialization urlTokenComponent: %s", entity);

        return getBaseComponent().plus(new UrlTokenModule(entity));
    }

    /**
     * Credentials that are not active clear activeUrlToken, so the next block makes them active
     * and builds a new component. With A active, a call with B installs B. Null is never active,
     * so each null call builds a fresh invalid component.
     */
    public synchronized UrlTokenComponent getUrlTokenComponent(UrlTokenCredentials credentials) {
        if (!isActiveUrlToken(credentials)) {
            removeUrlTokenComponent(credentials);
            this.activeUrlToken = null;
        }

        if (this.activeUrlToken == null) {
            this.activeUrlToken = credentials;

            this.urlTokenComponent = initUrlTokenComponent(credentials);
        }

        return this.urlTokenComponent;
    }

    /**
     * Acts only on the active credentials and returns false when they differ or no component is
     * cached.
     */
    protected boolean removeUrlTokenComponent(UrlTokenCredentials credentials) {
        if (!isActiveUrlToken(credentials)) {
            return false;
        }

        if (this.urlTokenComponent != null) {
            Timber.tag("DI").d("Removing urlTokenComponent: %s", credentials);

            this.urlTokenComponent = null;

            return removeNodeComponents(credentials);
        }

        return false;
    }

    /**
     * Going through getUrlTokenComponent makes these credentials the active token if they were not
     * already, replacing the previous URL token component.
     */
    protected NodeComponent initNodeComponent(UrlTokenCredentials credentials, Node node) {
        if (node == null) {
            Timber.tag("DI").w("Using invalid node");

            return getUrlTokenComponent(credentials).plus(NodeModule.INVALID);
        }

        Timber.tag("DI").d("Initialization nodeComponent: %s", node.name());

        return getUrlTokenComponent(credentials).plus(new NodeModule(node));
    }

    public synchronized NodeComponent getNodeComponent(UrlTokenCredentials credentials, Node node) {
        // Node components for url tokens are not cached.
        return initNodeComponent(credentials, node);
    }

    /**
     * Returns false without evicting anything unless the credentials are the active token.
     */
    protected boolean removeNodeComponents(UrlTokenCredentials credentials) {
        if (!isActiveUrlToken(credentials)) {
            return false;
        }

        Timber.tag("DI").d("Removing nodeComponent: all, for urlToken: %s", credentials);

        this.accountNodeComponentCache.evictAll();

        return true;
    }
}
