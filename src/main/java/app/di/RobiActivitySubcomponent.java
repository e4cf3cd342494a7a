package app.di;

import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;

import e.a.b_2;

public interface RobiActivitySubcomponent extends b_2<RobiActivity> {

  interface Builder extends b_2.a_2<RobiActivity> {}
}
