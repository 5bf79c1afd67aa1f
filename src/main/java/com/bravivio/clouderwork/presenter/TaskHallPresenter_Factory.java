/*
 * Dagger factory that returns a new TaskHallPresenter on every get(), built with whatever view the
 * provider yields at that call; create() wraps the constructor. The presenter keeps that view only
 * through a weak reference.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.TaskHallContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskHallPresenter_Factory implements Factory<TaskHallPresenter> {
  private final Provider<TaskHallContrack.TaskHallView> taskHallViewProvider;

  public TaskHallPresenter_Factory(
      Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {
    this.taskHallViewProvider = taskHallViewProvider;
  }

  @Override
  public TaskHallPresenter get() {
    return new TaskHallPresenter(taskHallViewProvider.get());
  }

  public static Factory<TaskHallPresenter> create(
      Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {
    return new TaskHallPresenter_Factory(taskHallViewProvider);
  }
}
