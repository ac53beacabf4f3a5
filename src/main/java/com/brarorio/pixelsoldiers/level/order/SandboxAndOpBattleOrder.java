/*
 * Has no state or behaviour; only a no-argument constructor is defined.
 */
package com.brarorio.pixelsoldiers.level.order;

public class SandboxAndOpBattleOrder {

    public SandboxAndOpBattleOrder() {
        super();
    }

}
