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
	 * The argument order differs from the accessor order; the generated constructor takes
	 * subdomain, token, then environment.
	 */
	public static UrlTokenCredentials create(String subDomain, String token, NetModule.Environment environment) {
		return new AutoValue_UrlTokenCredentials(subDomain, token, environment);
	}

	public abstract NetModule.Environment organizationEnvironment();

	public abstract String organizationSubdomain();

	public abstract String value();
}
