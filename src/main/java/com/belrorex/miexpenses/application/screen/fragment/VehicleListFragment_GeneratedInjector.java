/*
 * Declares the entry point that fills VehicleListFragment's injected fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface VehicleListFragment_GeneratedInjector {
  void injectVehicleListFragment(VehicleListFragment vehicleListFragment);
}
