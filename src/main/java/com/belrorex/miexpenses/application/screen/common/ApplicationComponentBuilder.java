/*
 * Implements the service component builder: it ignores the given service, and each build call
 * returns a new ServiceComponentImpl.
 */
package com.belrorex.miexpenses.application.screen.common;

import android.app.Service;


public final class ApplicationComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  @Override
  public ApplicationComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponentImpl build() {
    return new ServiceComponentImpl();
  }
}
