package app.di;

import biz.brimenix.ringtone.service.MyFirebaseMessagingService;

import e.a.b_2;

public interface MyFirebaseMessagingServiceSubcomponent extends b_2<MyFirebaseMessagingService> {

  interface Builder extends b_2.a_2<MyFirebaseMessagingService> {}
}
