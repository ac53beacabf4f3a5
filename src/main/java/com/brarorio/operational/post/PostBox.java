/*
 * Receiver that SortingOffice calls once per delivered letter, passing itself as sender.
 */
package com.brarorio.operational.post;

public interface PostBox {
    void update(SortingOffice sender, Object letter);
}
