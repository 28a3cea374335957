package com.eldedor.app.ui.redeem;

/**
 * Declares the hook a component implements to fill RedeemActivity's injected fields.
 */
public interface RedeemActivity_GeneratedInjector {
  void injectRedeemActivity(RedeemActivity redeemActivity);
}
