/*
 * Dagger component over PublishModule whose single method fills a PublishActivity's injected
 * members.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.PublishModule;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity;

import dagger.Component;

@Component(modules = PublishModule.class)
public interface PublishComponent {
    void inject(PublishActivity activity);
}
