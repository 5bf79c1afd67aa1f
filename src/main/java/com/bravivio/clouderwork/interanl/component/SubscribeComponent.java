/*
 * Dagger component over SubscribelModule whose single method fills a SubscribeActivity's injected
 * members.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.SubscribelModule;
import com.bravivio.clouderwork.view.activity.publish.SubscribeActivity;

import dagger.Component;

@Component(modules = SubscribelModule.class)
public interface SubscribeComponent {
    void inject(SubscribeActivity activity);
}
