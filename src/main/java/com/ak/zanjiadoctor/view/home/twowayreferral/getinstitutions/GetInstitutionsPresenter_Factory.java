/*
 * Creates GetInstitutionsPresenter instances on demand: each get pulls a Context from the
 * provider, calls the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetInstitutionsPresenter_Factory implements Factory<GetInstitutionsPresenter> {
  private final MembersInjector<GetInstitutionsPresenter> getInstitutionsPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  public GetInstitutionsPresenter_Factory(
      MembersInjector<GetInstitutionsPresenter> getInstitutionsPresenterMembersInjector,
      Provider<Context> mContextProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert getInstitutionsPresenterMembersInjector != null;
    this.getInstitutionsPresenterMembersInjector = getInstitutionsPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GetInstitutionsPresenter get() {
    // Constructor injection comes first and member injection second, so member injection works on
    // an object whose mContext is already set.
    return MembersInjectors.injectMembers(
        getInstitutionsPresenterMembersInjector, new GetInstitutionsPresenter(mContextProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<GetInstitutionsPresenter> create(
      MembersInjector<GetInstitutionsPresenter> getInstitutionsPresenterMembersInjector,
      Provider<Context> mContextProvider) {
    return new GetInstitutionsPresenter_Factory(getInstitutionsPresenterMembersInjector, mContextProvider);
  }
}
