/*
 * Injector for LoginActivity; its nested Factory produces an AndroidInjector for each
 * LoginActivity instance.
 */
package app.di;

import biz.brimenix.ringtone.ui.activity.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

  interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
