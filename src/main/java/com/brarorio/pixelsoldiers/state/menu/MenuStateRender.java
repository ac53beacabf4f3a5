/*
 * Draws the menu backdrop each frame through a fixed 1280x720 camera in one SpriteBatch pass. It
 * clears to black, then draws the background, the marching regiments, a five-member band, and a
 * foreground sprite over them. Regiment positions come from MenuWorld's interpolated soldier x,
 * and animation frames from MenuState's stateTime. The x of the last soldier drawn is kept for
 * getLastRenderedMarchingSpriteX.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.assetobject.UnitAssetContainer;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.assets.AssetsFlags;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.ArrayList;

public class MenuStateRender {

    MenuState menuState;
    private SpriteBatch batch;
    private OrthographicCamera cam;
    private ArrayList<UnitXml> menuMarchOrder;
    /**
     * Updated only when an infantry or cavalry regiment is drawn, so it holds the rearmost soldier
     * of the last such regiment in the frame, and 0 before any has been drawn.
     */
    private float lastRenderedMarchingSpriteX=0;

    MenuStateRender(final MenuState menuState){
        this.menuState=menuState;

        batch = new SpriteBatch();

        // Centring the camera on half its viewport puts world (0,0) at the bottom-left; every
        // coordinate below uses this 1280x720 space.
        cam = new OrthographicCamera(1280, 720);
        cam.position.set(cam.viewportWidth/2, cam.viewportHeight/2, 0);
    }

    public void render(){
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        cam.update();
        batch.setProjectionMatrix(cam.combined);
        batch.begin();

        Sprite sprite = Assets.menuBackgroundSprite;
        sprite.setBounds(0,0,1280,720);

        sprite.draw(batch);

        renderSoldiers();
        renderBand();

        sprite = Assets.menuForegroundSprite;
        sprite.setBounds(0,0,1280,720);

        sprite.draw(batch);

        batch.end();
    }

    private void renderSoldiers(){
        // Built once and cached. The outer loop walks order values 0 to size-1 and the inner loop
        // collects units with that value, so units sort by menuMarchOrder with ties kept in list
        // order. Orders below 0 or at least the unit count are left out. Example: orders 2, 0, 1
        // yield the second, third, then first unit.
        if (menuMarchOrder==null){
            menuMarchOrder= new ArrayList<UnitXml>();
            for (int i=0; i<UnitXml.unitXmls.size(); i++){
                for (int j=0; j<UnitXml.unitXmls.size(); j++){
                    UnitXml unitXml = UnitXml.unitXmls.get(j);
                    if (unitXml.menuMarchOrder==i){
                        menuMarchOrder.add(unitXml);
                    }
                }
            }
        }

        for (int i=0; i<menuMarchOrder.size(); i++){
            UnitXml unitXml = menuMarchOrder.get(i);
            UnitAssetContainer unitAssetContainer = UnitAssetContainer.Companion.getUnitAssetContainerFromNameCountryAndType(unitXml.unitCountry, unitXml.unitName, unitXml.unitTypeString);
            AnimateSprite spriteAnimation = unitAssetContainer.getAnimateSpriteMenuMarch();

            // Only main types 0 and 1 are drawn; the list index i, not the order value, sets how
            // far back each regiment sits.
            if (unitXml.mainType==0){
                Sprite infantryShadowSide = Assets.infantryShadowSide;
                menuState.menuStateRender.renderMarchingSoldiers(spriteAnimation, i, AssetsFlags.getFlag(unitXml.flag), unitXml.mainType);
            }
            else if (unitXml.mainType==1){
                Sprite cavalryShadowSide = Assets.cavalryShadowSide;
                menuState.menuStateRender.renderMarchingSoldiers(spriteAnimation, i, AssetsFlags.getFlag(unitXml.flag), unitXml.mainType);
            }
        }
    }

    private void renderBand() {
        // Both frames use the same stateTime, so the band stays in step. The one drummer sprite is
        // reused three times, which works because each call sets its bounds and draws it before
        // the next call.
        Sprite fifer = Assets.fifer.getKeyFrame(menuState.stateTime, 0);
        Sprite drummer = Assets.drummer.getKeyFrame(menuState.stateTime, 0);
        drawSingleBandMember(fifer, 0);
        drawSingleBandMember(drummer,1);
        drawSingleBandMember(drummer,2);
        drawSingleBandMember(drummer,3);
        drawSingleBandMember(fifer, 4);
    }

    /**
     * Positions are 640 - (w/2)*5 - (5/2)*5 + position*(w+5), where w is the region width times 5.
     * Example: region width 10 gives w=50, so position 0 sits at 502.5 and position 4 at 722.5.
     */
    private void drawSingleBandMember(Sprite sprite, int position) {
        float scale=5;
        float centreStartX=640;
        final float initialSeperation = 1;
        float seperation=0;
        seperation+=initialSeperation*scale;
        float soldierX=centreStartX;
        float soldierWidth = sprite.getRegionWidth()*scale;
        float soldierHeight = sprite.getRegionHeight()*scale;

        soldierX-=(soldierWidth/2)*scale;//start half a soldier to the left

        soldierX-=(seperation/2)*scale;//start half a serperation to the left
        soldierX+=(soldierWidth*position)+(seperation*position);

        float shadowScale=scale;
        sprite.setBounds(soldierX, 20 , soldierWidth, soldierHeight);
        Sprite shadow = Assets.bandShadow;
        // The shadow is centred vertically on the y=20 baseline, straddling the feet, and is drawn
        // first so the figure covers it.
        shadow.setBounds(sprite.getX(),20-(((shadow.getRegionHeight()*shadowScale)/2)), shadow.getRegionWidth()*shadowScale, shadow.getRegionHeight()*shadowScale);

        shadow.draw(batch);
        sprite.draw(batch);
    }

    private void renderMarchingSoldiers(AnimateSprite animateSprite, int curUnitXmlNum, Sprite flagSprite, int type){

        Sprite shadow;
        int numSoldiers;
        int xStart;
        // Any other type returns before drawing, leaving lastRenderedMarchingSpriteX unchanged.
        if (type==0){
            shadow = Assets.infantryShadowSide;
            numSoldiers=10;
            xStart=-4;
        }
        else if (type==1){
            shadow = Assets.cavalryShadowSide;
            numSoldiers=5;
            xStart=-3;
        }
        else{
            return;//nothing we want to render here
        }

        Sprite soldierSprite = animateSprite.getKeyFrame(menuState.stateTime, 0);
        // Clears any flip left on the frame sprite so soldiers always face the same way.
        soldierSprite.setFlip(false,false);

        // Each regiment index shifts the regiment 400 units further left. Example: world x 900 and
        // index 2 give 100; with a region width of 8 (40 scaled), infantry soldiers sit at 100,
        // 55, 10 and on down to 100-9*45 = -305.
        float centreStartX = menuState.menuWorld.getSoldiersXInterpolated()-(curUnitXmlNum*400);
        float soldierWidth = soldierSprite.getRegionWidth()*5;
        float soldierHeight = soldierSprite.getRegionHeight()*5;

        float shadowScale=5;
        float yOffSet=0;

        // The flag sits xStart*5 from the front soldier and 55 above the soldiers' baseline of
        // 100. It is drawn before the soldiers so they overlap it, with alpha reset to fully
        // opaque.
        flagSprite.setBounds(centreStartX+(xStart*5), 100+yOffSet+55 , flagSprite.getRegionWidth()*5, flagSprite.getRegionHeight()*5);
        flagSprite.setAlpha(1);
        flagSprite.draw(batch);

        for (int i=0; i<numSoldiers; i++){
            final float initialSeperation = 1;
            float seperation=initialSeperation*shadowScale;
            // each soldier marches behind the previous one, to the left
            soldierSprite.setBounds(centreStartX-(soldierWidth*i)-(seperation*i), 100+yOffSet , soldierWidth, soldierHeight);

            float xPos = soldierSprite.getX();
            shadow.setBounds(xPos,100+yOffSet-(((shadow.getRegionHeight()*shadowScale)/2)), shadow.getRegionWidth()*shadowScale, shadow.getRegionHeight()*shadowScale);
            shadow.draw(batch);

            soldierSprite.draw(batch);

        }
        // After the loop this is the rearmost soldier: centreStartX -
        // (numSoldiers-1)*(soldierWidth+5).
        lastRenderedMarchingSpriteX=soldierSprite.getX();
    }

    float getLastRenderedMarchingSpriteX() {
        return lastRenderedMarchingSpriteX;
    }

}
