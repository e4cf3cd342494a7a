/*
 * Declares the root injector for BaseApplication; its Builder must receive the Application through
 * application() before build() returns the component.
 */
package app.di;

import android.app.Application;

import biz.brimenix.ringtone.base.BaseApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<BaseApplication> {

  interface Builder {
    AppComponent.Builder application(Application application);
    AppComponent build();
  }
}
