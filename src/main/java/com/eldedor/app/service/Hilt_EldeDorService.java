package com.eldedor.app.service;

import android.app.Service;

import com.eldedor.app.di.AppComponent;

/** Hilt's base for EldeDorService: fields are injected in onCreate. */
public abstract class Hilt_EldeDorService extends Service {
  @Override
  public void onCreate() {
    ((EldeDorService_GeneratedInjector) AppComponent.from(this)).injectEldeDorService((EldeDorService) this);
    super.onCreate();
  }
}
