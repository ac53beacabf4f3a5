/*
 * Picks how infantry muzzle smoke is drawn for one file of a unit. fire does nothing unless the
 * unit is smoking. It then chooses loose fire, where each file's puff starts after its own delay,
 * or volley fire, where one puff is drawn with no delay. Both paths call setOffSmoke before
 * handing the sprite to GunFire.
 */
package com.brarorio.pixelsoldiers.unit.graphics.gunsmoke;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.unit.Unit;

public class GunFireSoldier {

    private GunFire gunSmokeRenderer;


    public GunFireSoldier(GunFire gunSmokeRenderer) {
        this.gunSmokeRenderer = gunSmokeRenderer;

    }


    /**
     * DrawMenOfUnit calls this once per file, after that file's men are drawn. The unit's main
     * type and formation decide between loose and volley fire.
     */
    public void fire(Unit unit, int file, Sprite sprite) {
        if (unit.isGunSmoking()) {
            if (!Unit.isVolleyFireUnit(unit.getMainType(), unit.getFormation())) {
                looseFire(unit, sprite, file);
            } else {
                volleyFire(unit, sprite);
            }
        }
    }


    private void looseFire(Unit unit, Sprite sprite, int file) {
        // The delays for files 0 to 5 are 0, 12, 5, 9, 2 and 7, so neighbouring files fire out of
        // step. For example, file 3 with a smoke time of 10 draws at offset 9, while file 1 waits
        // until the time passes 12. Files above 5 draw no smoke.
        switch (file) {
            case 0:
                if (unit.getGunSmokeTime() > 0) {
                    unit.setOffSmoke(0);
                    renderGunSmoke(unit, sprite, 0);
                }
                break;
            case 1:
                if (unit.getGunSmokeTime() > 12) {
                    unit.setOffSmoke(1);
                    renderGunSmoke(unit, sprite, 12);
                }
                break;
            case 2:
                if (unit.getGunSmokeTime() > 5) {
                    unit.setOffSmoke(2);
                    renderGunSmoke(unit, sprite, 5);
                }
                break;
            case 3:
                if (unit.getGunSmokeTime() > 9) {
                    unit.setOffSmoke(3);
                    renderGunSmoke(unit, sprite, 9);
                }
                break;
            case 4:
                if (unit.getGunSmokeTime() > 2) {
                    unit.setOffSmoke(4);
                    renderGunSmoke(unit, sprite, 2);
                }
                break;
            case 5:
                if (unit.getGunSmokeTime() > 7) {
                    unit.setOffSmoke(5);
                    renderGunSmoke(unit, sprite, 7);
                }
                break;
            default:
                break;
        }
    }

    private void volleyFire(Unit unit, Sprite sprite) {
        // Volley fire uses no delay. It passes 0 to setOffSmoke, and the two-argument overload
        // draws with offset 0.
        unit.setOffSmoke(0);
        gunSmokeRenderer.renderGunSmoke(unit, sprite);
    }

    private void renderGunSmoke(Unit unit, Sprite sprite, float offset) {
        gunSmokeRenderer.renderGunSmoke(unit, sprite, offset);
    }
}
