/*
 * Binds each domain repository interface to its account-scoped entity implementation. This covers
 * contacts, dropboxes, groups, inboxes, nodes, organizations, packages, URL tokens, users and
 * workspaces. Each provider returns its argument unchanged, and Dagger obtains the concrete
 * repository through that class's own binding. @AccountScope makes each interface resolve to one
 * instance per account-scoped component.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.ContactEntityAccountRepository;
import com.valrinex.android.files.data.repository.DropboxEntityAccountRepository;
import com.valrinex.android.files.data.repository.GroupEntityAccountRepository;
import com.valrinex.android.files.data.repository.InboxEntityAccountRepository;
import com.valrinex.android.files.data.repository.NodeEntityAccountRepository;
import com.valrinex.android.files.data.repository.OrganizationEntityAccountRepository;
import com.valrinex.android.files.data.repository.PackageEntityAccountRepository;
import com.valrinex.android.files.data.repository.UrlTokenEntityAccountRepository;
import com.valrinex.android.files.data.repository.UserEntityAccountRepository;
import com.valrinex.android.files.data.repository.WorkspaceEntityAccountRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import dagger.Provides;

@dagger.Module
public class RepositoryAccountModule
{

    //region ProvidersForInject

    @Provides
    @AccountScope
    protected ContactRepository provideContactRepository(ContactEntityAccountRepository repository)
    {
        // Returning the parameter is the whole binding. Another ContactRepository implementation
        // that Dagger can supply can be used by changing the parameter type.
        return repository;
    }

    @Provides
    @AccountScope
    protected DropboxRepository provideDropboxRepository(DropboxEntityAccountRepository repository)
    {
        // The DropboxRepository binding only compiles if a DropboxEntityAccountRepository binding
        // exists in the same graph.
        return repository;
    }

    @Provides
    @AccountScope
    protected GroupRepository provideGroupRepository(GroupEntityAccountRepository repository)
    {
        return repository;
    }

    @Provides
    @AccountScope
    protected InboxRepository provideInboxRepository(InboxEntityAccountRepository repository)
    {
        return repository;
    }

    @Provides
    @AccountScope
    protected NodeRepository provideNodeRepository(NodeEntityAccountRepository repository)
    {
        // Because the method is scoped, NodeRepository requests in one account component share a
        // single NodeEntityAccountRepository, even if that class is itself unscoped.
        return repository;
    }

    @Provides
    @AccountScope
    protected OrganizationRepository provideOrganizationRepository(OrganizationEntityAccountRepository repository)
    {
        return repository;
    }

    @Provides
    @AccountScope
    protected PackageRepository providePackageRepository(PackageEntityAccountRepository repository)
    {
        return repository;
    }

    @Provides
    @AccountScope
    protected UrlTokenRepository provideUrlTokenRepository(UrlTokenEntityAccountRepository repository)
    {
        // Injecting UrlTokenEntityAccountRepository directly instead of UrlTokenRepository
        // bypasses this scoped binding.
        return repository;
    }

    @Provides
    @AccountScope
    protected UserRepository provideUserRepository(UserEntityAccountRepository repository)
    {
        return repository;
    }

    @Provides
    @AccountScope
    protected WorkspaceRepository provideWorkspaceRepository(WorkspaceEntityAccountRepository repository)
    {
        // A second binding of the same interface in a component that includes this module would be
        // a duplicate-binding error, so each interface is bound here once.
        return repository;
    }

    //endregion

}
