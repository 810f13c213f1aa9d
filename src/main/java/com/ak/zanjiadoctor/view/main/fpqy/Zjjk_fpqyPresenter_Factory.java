/*
 * Builds presenters for Dagger. get() takes the activity from its provider, calls the presenter's
 * injected constructor, then runs the members injector on the new instance before returning it.
 */
package com.ak.zanjiadoctor.view.main.fpqy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Zjjk_fpqyPresenter_Factory implements Factory<Zjjk_fpqyPresenter> {
  private final MembersInjector<Zjjk_fpqyPresenter> zjjk_fpqyPresenterMembersInjector;

  private final Provider<Zjjk_fpqyActivity> mContextProvider;

  public Zjjk_fpqyPresenter_Factory(
      MembersInjector<Zjjk_fpqyPresenter> zjjk_fpqyPresenterMembersInjector,
      Provider<Zjjk_fpqyActivity> mContextProvider) {
    // These assertions take effect only when Java assertions are enabled.
    assert zjjk_fpqyPresenterMembersInjector != null;
    this.zjjk_fpqyPresenterMembersInjector = zjjk_fpqyPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public Zjjk_fpqyPresenter get() {
    // Each call builds a new presenter, and this class keeps no cached instance.
    return MembersInjectors.injectMembers(
        zjjk_fpqyPresenterMembersInjector, new Zjjk_fpqyPresenter(mContextProvider.get()));
  }

  public static Factory<Zjjk_fpqyPresenter> create(
      MembersInjector<Zjjk_fpqyPresenter> zjjk_fpqyPresenterMembersInjector,
      Provider<Zjjk_fpqyActivity> mContextProvider) {
    return new Zjjk_fpqyPresenter_Factory(zjjk_fpqyPresenterMembersInjector, mContextProvider);
  }
}
