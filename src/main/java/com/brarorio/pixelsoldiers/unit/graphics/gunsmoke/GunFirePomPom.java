/*
 * Draws pom-pom muzzle smoke as up to three overlapping puffs, each starting a fixed amount of
 * smoke time after the one before, and passes each puff to the shared GunFire.
 */
package com.brarorio.pixelsoldiers.unit.graphics.gunsmoke;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GunFirePomPom {
    private GunFire gunSmokeRenderer;

    GunFirePomPom(GunFire gunSmokeRenderer) {
        this.gunSmokeRenderer = gunSmokeRenderer;

    }

    public void fire(Unit unit, Sprite sprite) {

        // These checks are not exclusive. A smoke time of 20 passes all three and draws puffs at
        // offsets 0, 9 and 18, while a smoke time of 5 draws only the first puff.
        if (unit.getGunSmokeTime() > 0) {
            unit.setOffSmoke(0);
            renderGunSmoke(unit, sprite, 0);
        }
        if (unit.getGunSmokeTime() > 9) {
            unit.setOffSmoke(1);
            renderGunSmoke(unit, sprite, 9);
        }
        if (unit.getGunSmokeTime() > 18) {
            unit.setOffSmoke(2);
            renderGunSmoke(unit, sprite, 18);
        }
    }

    private void renderGunSmoke(Unit unit, Sprite sprite, float offset) {
        gunSmokeRenderer.renderGunSmoke(unit, sprite, offset);
    }
}
