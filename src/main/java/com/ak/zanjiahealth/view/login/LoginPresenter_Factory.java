/*
 * Builds LoginPresenter instances for Dagger. get() takes a Context and a Retrofit from the
 * providers, constructs a presenter, and then runs the members injector on it.
 */
package com.ak.zanjiahealth.view.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<Context> mContextProvider;
  private final Provider<Retrofit> retrofitProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<Retrofit> retrofitProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A new presenter is built on every call, with no caching here.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(mContextProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static helper that wraps the three dependencies in a new factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, mContextProvider, retrofitProvider);
  }
}
