/*
 * Supplies UserService objects to Dagger: create() returns one shared factory, and every get()
 * builds a new UserService through newInstance().
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class UserService_Factory implements Factory<UserService> {
  @Override
  public UserService get() {
    return newInstance();
  }

  public static UserService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserService newInstance() {
    return new UserService();
  }

  /**
   * Created on the first call to create() and shared afterwards.
   */
  private static final class InstanceHolder {
    private static final UserService_Factory INSTANCE = new UserService_Factory();
  }
}
