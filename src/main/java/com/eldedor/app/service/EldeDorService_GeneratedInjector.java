package com.eldedor.app.service;

/**
 * The component implements this to fill EldeDorService's fields after Android creates the
 * service.
 */
public interface EldeDorService_GeneratedInjector {
  void injectEldeDorService(EldeDorService eldeDorService);
}
