/*
 * Injector for SplashActivity; its nested Factory produces an AndroidInjector for each
 * SplashActivity instance.
 */
package app.di;

import biz.brimenix.ringtone.ui.activity.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

  interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}
