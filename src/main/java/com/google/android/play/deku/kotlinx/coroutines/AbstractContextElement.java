/*
 * Context element that answers lookups and removals both for the key Q.a_2 and for N keys that
 * accept its own key. get returns this element, and minusKey returns V.a, when the key matches.
 * Otherwise get returns null and minusKey returns this element unchanged.
 */
package com.google.android.play.deku.kotlinx.coroutines;

import com.google.android.play.deku.M;
import com.google.android.play.deku.N;
import com.google.android.play.deku.Q;
import com.google.android.play.deku.S;
import com.google.android.play.deku.T;
import com.google.android.play.deku.U;
import com.google.android.play.deku.V;
import com.google.android.play.deku.ac;

/**
 * Context element registered under the {@link Q} key.
 */
public class AbstractContextElement extends M implements Q {
    // Polymorphic key for subtypes of this element.
    public static final N KEY = new N((T) Q.a_2, new e(1));

    public AbstractContextElement() {
        super(Q.a_2);
    }

    @Override
    public final S get(T key) {
        ac.c(key, "key");
        // For an N key, a match needs b to accept this element's key and a to return a non-null S
        // for this element.
        if (key instanceof N) {
            N baseKey = (N) key;
            if (baseKey.b(getKey())) {
                S element = baseKey.a((S) this);
                if (element instanceof S) {
                    return element;
                }
            }
        } else {
            // Plain keys are compared by identity against Q.a_2, not with equals.
            if (Q.a_2 == key) {
                return this;
            }
        }
        return null;
    }

    @Override
    public final U minusKey(T key) {
        ac.c(key, "key");
        if (key instanceof N) {
            N baseKey = (N) key;
            // Removal follows the same match rule as get. An N key whose a returns null leaves
            // this element in place.
            if (baseKey.b(getKey()) && baseKey.a((S) this) != null) {
                return V.a;
            }
            return this;
        }
        if (Q.a_2 == key) {
            return V.a;
        }
        return this;
    }

    @Override
    public String toString() {
        // The form is the result of e.c, an at sign, then the result of e.d, each applied to this
        // element.
        return com.google.android.play.deku.e.c(this) + '@' + com.google.android.play.deku.e.d(this);
    }
}
