/*
 * Declares the hook a component implements to fill EarningsActivity's injected fields.
 */
package com.eldedor.app.ui.earnings;

public interface EarningsActivity_GeneratedInjector {
  void injectEarningsActivity(EarningsActivity earningsActivity);
}
