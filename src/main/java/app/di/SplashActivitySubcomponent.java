package app.di;

import biz.brimenix.ringtone.ui.activity.splash.SplashActivity;

import e.a.b_2;

public interface SplashActivitySubcomponent extends b_2<SplashActivity> {

  interface Builder extends b_2.a_2<SplashActivity> {}
}
