package app.di;

import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;

import e.a.b_2;

public interface BkashActivitySubcomponent extends b_2<BkashActivity> {

  interface Builder extends b_2.a_2<BkashActivity> {}
}
