/*
 * Declares the one call that fills in a VehicleWorldListFragment's injected members.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface VehicleWorldListFragment_GeneratedInjector {
  void injectVehicleWorldListFragment(VehicleWorldListFragment vehicleWorldListFragment);
}
