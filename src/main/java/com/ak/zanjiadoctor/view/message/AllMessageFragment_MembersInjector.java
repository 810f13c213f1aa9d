/*
 * Members injector that Dagger uses for AllMessageFragment. It holds a provider of the
 * child-fragment DispatchingAndroidInjector, and create wraps it. injectMembers rejects a null
 * fragment and then delegates to BaseFragment_MembersInjector, which sets the inherited child
 * fragment injector. It injects no other members.
 */
package com.ak.zanjiadoctor.view.message;

import android.support.v4.app.Fragment;

import com.ak.zanjiahealth.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AllMessageFragment_MembersInjector implements MembersInjector<AllMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AllMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without
    // error.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<AllMessageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AllMessageFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AllMessageFragment instance) {
    // Fails fast with a clear message instead of passing null to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
  }
}
