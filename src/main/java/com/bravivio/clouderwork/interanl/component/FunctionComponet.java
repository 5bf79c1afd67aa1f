/*
 * Dagger component over FunctionModule whose single method fills a DiscoverFragment's injected
 * members.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.FunctionModule;
import com.bravivio.clouderwork.view.fragment.main.DiscoverFragment;

import dagger.Component;

@Component(modules = FunctionModule.class)
public interface FunctionComponet {
    void inject(DiscoverFragment fragment);
}
