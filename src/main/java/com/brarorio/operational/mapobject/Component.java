/*
 * Declares a one-method contract whose implementers handle a no-argument receive call.
 */
package com.brarorio.operational.mapobject;

public interface Component {
    void receive();
}
