/*
 * Builds a MessageinfoPresenter for Dagger: get() constructs it from the activity and Retrofit
 * providers, fetched anew on each call, then runs the members injector over it before returning
 * it.
 */
package com.ak.zanjiahealth.view.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageinfoPresenter_Factory implements Factory<MessageinfoPresenter> {
  private final MembersInjector<MessageinfoPresenter> messageinfoPresenterMembersInjector;

  private final Provider<MessageinfoActivity> mContextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MessageinfoPresenter_Factory(
      MembersInjector<MessageinfoPresenter> messageinfoPresenterMembersInjector,
      Provider<MessageinfoActivity> mContextProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // stored and fail later in get().
    assert messageinfoPresenterMembersInjector != null;
    this.messageinfoPresenterMembersInjector = messageinfoPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageinfoPresenter get() {
    return MembersInjectors.injectMembers(
        messageinfoPresenterMembersInjector,
        new MessageinfoPresenter(mContextProvider.get(), retrofitProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<MessageinfoPresenter> create(
      MembersInjector<MessageinfoPresenter> messageinfoPresenterMembersInjector,
      Provider<MessageinfoActivity> mContextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MessageinfoPresenter_Factory(
        messageinfoPresenterMembersInjector, mContextProvider, retrofitProvider);
  }
}
