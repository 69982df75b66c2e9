/*
 * Static helpers for authenticated HTTP calls and key files, with no state kept between calls. Two
 * methods add authorization headers inside an OkHttp interceptor and continue the chain. Two write
 * a private key file into app storage. The last two build strings from account data or a node
 * name.
 */
package com.valrinex.android.files.data.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.valrinex.mobile.PrivateKey;
import com.valrinex.mobile.utils.ConnectPrivateKeys;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AsperaHelper {

  private static final String dsaPrivateKeyFileName = "asperaweb_id_dsa.openssh";
  private static final String rsaPrivateKeyFileName = "asperaweb_id_rsa.openssh";

  /**
   * The header value is tokenType and token joined with no separator, so tokenType must carry its
   * own trailing space; for example "Bearer " and "abc" give "Bearer abc". header() replaces any
   * existing Authorization value.
   */
  public static Response proceedRequestWithAuthorizationHeader(Interceptor.Chain chain, Request request, String tokenType, String token) throws IOException {
    final Request.Builder builder = request.newBuilder()
        .header("Authorization", tokenType + token);

    final Request mutableRequest = builder.build();
    return chain.proceed(mutableRequest);
  }

  public static Response proceedRequestWithNodeAuthorizationHeaders(Interceptor.Chain chain, Request request, String tokenType, String token, String accessKey) throws IOException {
    final Request.Builder builder = request.newBuilder()
        .header("Authorization", tokenType + token)
        .header("X-Aspera-AccessKey", accessKey);

    final Request mutableRequest = builder.build();
    return chain.proceed(mutableRequest);
  }

  /**
   * Any existing file is deleted first, so every call rewrites the key. An IOException from the
   * write yields null, which callers must handle.
   */
  public static PrivateKey createDSAPrivateKeyFileIfNecessary(Context context) {
    File privateKeyFile = new File(context.getFilesDir(), dsaPrivateKeyFileName);
    if (privateKeyFile.exists()) {
      privateKeyFile.delete();
    }
    try {
      return ConnectPrivateKeys.writeDSAKeyToDisk(privateKeyFile);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Same delete-then-write steps as the DSA variant, with the RSA key and its own file name.
   */
  public static PrivateKey createRSAPrivateKeyFileIfNecessary(Context context) {
    File privateKeyFile = new File(context.getFilesDir(), rsaPrivateKeyFileName);
    if (privateKeyFile.exists()) {
      privateKeyFile.delete();
    }
    try {
      return ConnectPrivateKeys.writeRSAKeyToDisk(privateKeyFile);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * A non-empty subdomain wins; a null or empty one falls back to the URL id, which may itself be
   * null.
   */
  public static String getSubdomain(AccountManager accountManager, Account account) {
    final String organizationSubdomain = accountManager.getUserData(account, "account_organization_sub_domain");
    final String organizationUrlId = accountManager.getUserData(account, "account_organization_url_id");
    return !TextUtils.isEmpty(organizationSubdomain) ? organizationSubdomain : organizationUrlId;
  }

  /**
   * For example the node name "n1" gives "node.n1:user:all".
   */
  public static String getNodeScope(String nodeName) {
    return "node." + nodeName + ":user:all";
  }
}
