package com.bravivio.clouderwork.interanl.component;

import dagger.Component;

/**
 * Application-wide component handed to the base screens' setupActivityComponent hooks; it
 * provides nothing of its own.
 */
@Component
public interface ApplicationComponent {
}
