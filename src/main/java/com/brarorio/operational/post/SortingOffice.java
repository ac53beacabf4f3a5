/*
 * Fans letters out to registered PostBox receivers through the shared instance from getInstance.
 * sendPost raises the changed flag and then delivers. Delivery copies the receiver list and clears
 * the flag under the lock, then calls each update outside it, so receivers may add or remove boxes
 * without changing who gets the current letter.
 */
package com.brarorio.operational.post;

import java.util.Iterator;
import java.util.Vector;

public class SortingOffice {
    private static final SortingOffice ourInstance = new SortingOffice();

    private boolean changed = false;
    private Vector<PostBox> postBoxes = new Vector<>();

    public static SortingOffice getInstance() {
        return ourInstance;
    }

    public void sendPost(Object letter) {
        setChanged();
        deliver(letter);
    }

    /**
     * Drops each registered box whose class mailbox is an instance of (mailbox's own class or a
     * superclass), then adds mailbox, all under one lock.
     */
    public synchronized void addSingleInstancePostBox(PostBox mailbox) {
        deletePostBoxInListIfWeHaveAPostBoxWithTheSameClassAsThisOne(mailbox);
        addPostBox(mailbox);
    }

    public synchronized void addPostBox(PostBox mailbox) {
        // contains uses equals, so adding an equal box twice keeps a single entry.
        if(!postBoxes.contains(mailbox)) {
            postBoxes.addElement(mailbox);
        }
    }

    private synchronized void deletePostBoxInListIfWeHaveAPostBoxWithTheSameClassAsThisOne(PostBox mailbox) {
        Iterator<PostBox> iterator = postBoxes.iterator();

        while(iterator.hasNext()) {
            if(iterator.next().getClass().isInstance(mailbox)){
                iterator.remove();
            }
        }
    }

    public synchronized void deletePostBox(PostBox mailbox) {
        postBoxes.removeElement(mailbox);
    }

    /**
     * Delivers null only when the changed flag is already set; otherwise it returns at once.
     */
    public void deliver(){this.deliver(null);}

    private void deliver(Object letter) {
        Object[] tempPostBoxes;
        synchronized(this) {
            if(!hasChanged()) {
                return;
            }

            tempPostBoxes = postBoxes.toArray();
            clearChanged();
        }

        // Walks backwards, so the most recently added box gets the letter first.
        for(int i = tempPostBoxes.length-1; i>=0; i--) {
            ((PostBox)tempPostBoxes[i]).update(this, letter);
        }
    }

    public synchronized void deletePostBoxes() {
        postBoxes.removeAllElements();
    }

    protected synchronized void setChanged() {
        changed = true;
    }

    protected synchronized void clearChanged() {
        changed = false;
    }

    public synchronized boolean hasChanged() {
        return changed;
    }

    public synchronized int countPostBoxs() {
        return postBoxes.size();
    }

}
