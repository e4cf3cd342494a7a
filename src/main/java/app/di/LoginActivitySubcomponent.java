package app.di;

import biz.brimenix.ringtone.ui.activity.login.LoginActivity;

import e.a.b_2;

public interface LoginActivitySubcomponent extends b_2<LoginActivity> {

  interface Builder extends b_2.a_2<LoginActivity> {}
}
