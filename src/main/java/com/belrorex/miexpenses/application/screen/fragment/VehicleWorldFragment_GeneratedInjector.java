/*
 * Hilt entry point, installed in the fragment component, whose one method injects the ss field
 * into a VehicleWorldFragment.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface VehicleWorldFragment_GeneratedInjector {
  void injectVehicleWorldFragment(VehicleWorldFragment vehicleWorldFragment);
}
