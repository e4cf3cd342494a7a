/*
 * Injector for MainActivity; its nested Factory produces an AndroidInjector for each MainActivity.
 */
package app.di;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
