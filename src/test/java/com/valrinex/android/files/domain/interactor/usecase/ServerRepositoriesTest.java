package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.net.Uri;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.internal.di.DependencyManager;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.Instant;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The server stand-in answers the app's own Retrofit interfaces, reached through the app's sign-in
 * use cases and the repositories of the signed-in account's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepositoriesTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    @Before
    public void grantPermissions() {
        InstallPermissions.grant(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signInYieldsTokensAndTheAccount() throws Exception {
        OAuthTokenApiEntity tokens = signInTokens();
        assertNotNull(tokens.accessToken());
        assertNotNull(tokens.refreshToken());

        Account account = await(di().getBaseComponent()
                .plus(new RegistrationModule(NetModule.Environment.PRODUCTION, tokens))
                .getCreateOrUpdateAccountWithCredentialsUseCase()
                .build(new CreateOrUpdateAccountWithCredentialsUseCase.Params(NetModule.Environment.PRODUCTION, null)));
        assertEquals("alice@example.com", di().getBaseComponent().getAccountManager()
                .getUserData(account, "account_user_email"));
    }

    @Test
    public void theFileListOfTheSeededNodeComesBack() {
        Account account = TestAccounts.signIn(RuntimeEnvironment.getApplication(), TestAccounts.ALICE);
        SyncFilesUseCase.NodeDependencies node = nodeDependencies(account);

        List<String> names = names(await(node.fileRepository.getNetFilesWithAccessLevels(homeFileId(account))));
        assertTrue(names.toString(), names.containsAll(Arrays.asList("welcome.txt", "Documents", "Pictures", "Projects")));
    }

    @Test
    public void aCreatedFolderIsListedAndHeldByTheServer() {
        Account account = TestAccounts.signIn(RuntimeEnvironment.getApplication(), TestAccounts.ALICE);
        SyncFilesUseCase.NodeDependencies node = nodeDependencies(account);
        String home = homeFileId(account);

        FileApiEntity folder = await(node.fileRepository.createNetFolder(home, "Budget"));
        assertEquals("Budget", folder.name());
        assertTrue(names(await(node.fileRepository.getNetFilesWithAccessLevels(home))).contains("Budget"));
        assertTrue(new File(server.server().nodeFolder("401"), "Engineering/Budget").isDirectory());
    }

    @Test
    public void aSentPackageIsListedAmongTheSentPackages() {
        Account account = TestAccounts.signIn(RuntimeEnvironment.getApplication(), TestAccounts.ALICE);
        SyncPackagesUseCase.AccountDependencies dependencies = new SyncPackagesUseCase.AccountDependencies();
        di().getAccountComponent(account).inject(dependencies);
        ContactEntity bob = ContactEntity.builder().id("102").name("Bob Chen").email("bob@example.com")
                .type(ContactEntity.Type.USER).build();

        PackageApiEntity created = await(dependencies.packageRepository.createNetPackage("Budget 2024", "For review",
                Collections.singletonList(bob), null, "201", Collections.singletonList("budget.xlsx"), null));
        await(dependencies.packageRepository.updateNetPackageAsSent(created.id()).toSingleDefault(true));

        List<PackageApiEntity> sent = await(dependencies.packageRepository.getNetPackagesSentBefore("201",
                Instant.now().plusSeconds(60), 1, 25));
        List<String> names = new ArrayList<>();
        for (PackageApiEntity p : sent) {
            names.add(p.name());
        }
        assertTrue(names.toString(), names.contains("Budget 2024"));
    }

    @Test
    public void aWrongTokenGets401() {
        OAuthTokenApiEntity wrong = OAuthTokenApiEntity.create("Bearer", "not-a-token", null, "user:all", null);

        Throwable error = awaitError(di().getBaseComponent()
                .plus(new RegistrationModule(NetModule.Environment.PRODUCTION, wrong))
                .getCreateOrUpdateAccountWithCredentialsUseCase()
                .build(new CreateOrUpdateAccountWithCredentialsUseCase.Params(NetModule.Environment.PRODUCTION, null)));
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(401, ((ApiException) error).getResponse().code());
    }

    // Sign-in as the authenticator runs it: the authorize page (called here, as there is no
    // browser) redirects with a code, which the app's use cases exchange for tokens.
    private static OAuthTokenApiEntity signInTokens() throws Exception {
        String oauth = NetModule.baseUrl("https://api.files.example/api/v1/oauth2/");
        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(
                Uri.parse(oauth + "example/authorize"), Uri.parse(oauth + "example/token"), null);
        AuthorizationRequest request = new AuthorizationRequest.Builder(configuration, "YOUR_CLIENT_ID", "code",
                Uri.parse("io.aspera.files:/oauth2redirect")).setScope("user:all").build();
        HttpURLConnection connection = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        AuthorizationResponse response = new AuthorizationResponse.Builder(request)
                .fromUri(Uri.parse(connection.getHeaderField("Location"))).build();

        AuthorizationService service = new AuthorizationService(RuntimeEnvironment.getApplication(),
                new AppAuthConfiguration.Builder().setConnectionBuilder(NetModule.appAuthConnectionBuilder()).build());
        String tokenResponse = await(new GetOauth2TokenResponseUseCase(Schedulers.io(), Schedulers.io())
                .build(new GetOauth2TokenResponseUseCase.Params(service, response)));
        return await(new GetOauthTokenApiEntityUseCase(Schedulers.io(), Schedulers.io())
                .build(new GetOauthTokenApiEntityUseCase.Params(tokenResponse)));
    }

    /** The repositories of the workspace's home node, from the account's node graph. */
    private static SyncFilesUseCase.NodeDependencies nodeDependencies(Account account) {
        di().setActiveAccount(account);
        SyncFilesUseCase.Dependencies dependencies = new SyncFilesUseCase.Dependencies();
        di().getAccountComponent(account).inject(dependencies);
        Node node = new NodeEntityToNodeTransformer().transform(await(dependencies.nodeRepository.getDbOrNetNode("401", true)));
        SyncFilesUseCase.NodeDependencies nodeDependencies = new SyncFilesUseCase.NodeDependencies();
        di().getNodeComponent(account, node).inject(nodeDependencies);
        return nodeDependencies;
    }

    /** The home folder of the Engineering workspace, as the cloud API gives it. */
    private static String homeFileId(Account account) {
        SyncAccountsUseCase.AccountDependencies dependencies = new SyncAccountsUseCase.AccountDependencies();
        di().getAccountComponent(account).inject(dependencies);
        return await(dependencies.workspaceRepository.getNetWorkspace("201", true)).fileId();
    }

    private static List<String> names(List<FileApiEntity> files) {
        List<String> names = new ArrayList<>();
        for (FileApiEntity file : files) {
            names.add(file.name());
        }
        return names;
    }

    private static DependencyManager di() {
        return AsperaApplication.get(RuntimeEnvironment.getApplication()).DI();
    }

    /** Runs off the main thread (the account's interceptor refuses it) and idles the main looper. */
    private static <T> T await(Single<T> single) {
        TestObserver<T> observer = run(single);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static Throwable awaitError(Single<?> single) {
        TestObserver<?> observer = run(single);
        assertEquals(1, observer.errorCount());
        return observer.errors().get(0);
    }

    private static <T> TestObserver<T> run(Single<T> single) {
        TestObserver<T> observer = single.subscribeOn(Schedulers.io()).test();
        Waits.until("the answer", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }
}
