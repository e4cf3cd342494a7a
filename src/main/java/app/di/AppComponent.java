package app.di;

import android.app.Application;

import biz.brimenix.ringtone.base.BaseApplication;

import e.a.b_2;

public interface AppComponent extends b_2<BaseApplication> {

  interface Builder {
    AppComponent.Builder application(Application application);
    AppComponent build();
  }
}
