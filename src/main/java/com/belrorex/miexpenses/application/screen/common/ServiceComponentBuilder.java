package com.belrorex.miexpenses.application.screen.common;

import unnamed.ServiceBuilder;

public final class ServiceComponentBuilder implements ServiceBuilder {

    /**
     * Only the application component is kept; services see no activity scope.
     */
    public final ApplicationComponent singletonComponent;

    public ServiceComponentBuilder(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
