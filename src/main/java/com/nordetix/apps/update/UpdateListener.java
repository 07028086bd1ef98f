/*
 * Declares no methods, so UpdateChecker can only hold a reference to one.
 */
package com.nordetix.apps.update;

public interface UpdateListener {
}
