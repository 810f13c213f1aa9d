/*
 * Fills a GetInstitutionsActivity's injected fields by handing each of three providers to the
 * matching static method of BaseAppCompatActivity_MembersInjector. Only base-class fields are
 * filled, one call per provider. An instance comes from create and can serve every activity passed
 * to injectMembers.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import android.support.v4.app.Fragment;

import com.ak.zanjiahealth.BaseAppCompatActivity_MembersInjector;
import com.ak.zanjiahealth.utils.ApplicationHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GetInstitutionsActivity_MembersInjector implements MembersInjector<GetInstitutionsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  public GetInstitutionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert applicationHelperProvider != null;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  public static MembersInjector<GetInstitutionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    return new GetInstitutionsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        applicationHelperProvider);
  }

  @Override
  public void injectMembers(GetInstitutionsActivity instance) {
    // Checked explicitly so that a null instance fails here with a clear message even when
    // assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is passed as it is, so when get is called on it is left to the base-class
    // methods.
    BaseAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    BaseAppCompatActivity_MembersInjector.injectApplicationHelper(
        instance, applicationHelperProvider);
  }
}
