/*
 * Two static setters fill a RequestNewTokenActivity: one stores the DispatchingAndroidInjector
 * that routes injection to injectors registered per class, and the other stores an AuthFlow in the
 * activity's navigator field.
 */
package injection.auth;

import com.ixtafen.auth.presentation.RequestNewTokenActivity;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import app.auth.AuthFlow;

public final class RequestNewTokenActivityInjector implements MembersInjector<RequestNewTokenActivity> {
  public static void injectAndroidInjector(RequestNewTokenActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(RequestNewTokenActivity instance,
      AuthFlow navigator) {
    instance.navigator = navigator;
  }
}
