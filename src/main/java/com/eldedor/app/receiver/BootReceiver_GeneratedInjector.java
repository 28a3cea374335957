/*
 * Declares the hook a component implements to fill BootReceiver's injected fields.
 */
package com.eldedor.app.receiver;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
