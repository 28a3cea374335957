package com.eldedor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.eldedor.app.di.AppComponent;

/** Hilt's base for DeliveryReceiver: fields are injected when a broadcast arrives. */
public abstract class Hilt_DeliveryReceiver extends BroadcastReceiver {
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    AppComponent.from(context).injectDeliveryReceiver((DeliveryReceiver) this);
  }
}
