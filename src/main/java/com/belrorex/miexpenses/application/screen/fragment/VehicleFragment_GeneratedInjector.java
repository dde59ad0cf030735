/*
 * Declares the method that fills a VehicleFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface VehicleFragment_GeneratedInjector {
  void injectVehicleFragment(VehicleFragment vehicleFragment);
}
