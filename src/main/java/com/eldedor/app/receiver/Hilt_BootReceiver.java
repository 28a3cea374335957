package com.eldedor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.eldedor.app.di.AppComponent;

/** Hilt's base for BootReceiver: fields are injected when a broadcast arrives. */
public abstract class Hilt_BootReceiver extends BroadcastReceiver {
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    ((BootReceiver_GeneratedInjector) AppComponent.from(context)).injectBootReceiver((BootReceiver) this);
  }
}
