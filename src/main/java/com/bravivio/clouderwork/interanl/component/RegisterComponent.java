/*
 * Dagger component over RegisterModule that returns a RegisterPresenter instead of injecting into
 * a screen.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.RegisterModule;
import com.bravivio.clouderwork.presenter.RegisterPresenter;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterComponent {
    RegisterPresenter presenter();
}
