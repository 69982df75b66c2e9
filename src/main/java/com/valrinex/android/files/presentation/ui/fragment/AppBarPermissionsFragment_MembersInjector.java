/*
 * Dagger MembersInjector that fills the presenter, analytics and tracker fields of an
 * AppBarPermissionsFragment. It delegates each assignment to BaseFragment_MembersInjector's static
 * inject methods, and each injectMembers call pulls one value from every provider it holds.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBarPermissionsFragment_MembersInjector<P extends Presenter>
    implements MembersInjector<AppBarPermissionsFragment<P>> {
	private final Provider<P> presenterProvider;
	private final Provider<Analytics> analyticsProvider;
	private final Provider<FirebaseTracker> firebaseTrackerProvider;

	public AppBarPermissionsFragment_MembersInjector(Provider<P> presenterProvider,
			Provider<Analytics> analyticsProvider,
			Provider<FirebaseTracker> firebaseTrackerProvider) {
		this.presenterProvider = presenterProvider;
		this.analyticsProvider = analyticsProvider;
		this.firebaseTrackerProvider = firebaseTrackerProvider;
	}

	@Override
	public void injectMembers(AppBarPermissionsFragment<P> instance) {
		// Whether get() returns a new or a shared instance depends on the binding behind each
		// provider. The three injections run in the order shown.
		BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
		BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
	}

	/**
	 * Static factory equivalent to the constructor, with P inferred from the presenter provider.
	 */
	public static <P extends Presenter> MembersInjector<AppBarPermissionsFragment<P>> create(
			Provider<P> presenterProvider,
			Provider<Analytics> analyticsProvider,
			Provider<FirebaseTracker> firebaseTrackerProvider) {
		return new AppBarPermissionsFragment_MembersInjector<P>(presenterProvider, analyticsProvider, firebaseTrackerProvider);
	}
}
