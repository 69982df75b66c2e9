package com.valrinex.android.files.presentation.model;

import android.os.Parcelable;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.google.auto.value.AutoValue;

/**
 * Parcelable so it can travel in Android intents and bundles; it has no builder, only the create
 * factory.
 */
@AutoValue
public abstract class UrlTokenCredentials implements Parcelable {
	/**
	 * The argument order differs from the accessor order; the generated constructor takes the
	 * token, subdomain, then environment, as this does.
	 */
	public static UrlTokenCredentials create(String token, String subDomain, NetModule.Environment environment) {
		return new AutoValue_UrlTokenCredentials(token, subDomain, environment);
	}

	public abstract NetModule.Environment organizationEnvironment();

	public abstract String organizationSubdomain();

	public abstract String value();
}
