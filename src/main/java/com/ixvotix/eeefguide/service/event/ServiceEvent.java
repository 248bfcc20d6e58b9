/*
 * Carries the outcome of a schedule refresh to EventBus subscribers as one of two statuses.
 */
package com.ixvotix.eeefguide.service.event;

public class ServiceEvent {

    public enum Status {Success, NoConnection}

    public Status status;

    public ServiceEvent(Status status) {
        this.status = status;
    }
}
