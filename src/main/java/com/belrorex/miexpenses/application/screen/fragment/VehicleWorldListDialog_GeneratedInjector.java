/*
 * Declares the one call that fills in a VehicleWorldListDialog's injected members.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface VehicleWorldListDialog_GeneratedInjector {
  void injectVehicleWorldListDialog(VehicleWorldListDialog vehicleWorldListDialog);
}
