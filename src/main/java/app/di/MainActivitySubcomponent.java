package app.di;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

import e.a.b_2;

public interface MainActivitySubcomponent extends b_2<MainActivity> {

  interface Builder extends b_2.a_2<MainActivity> {}
}
