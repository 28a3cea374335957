/*
 * Declares the hook a component implements to fill HomeActivity's injected fields.
 */
package com.eldedor.app.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
