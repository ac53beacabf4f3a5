/*
 * Holds an ordered list of sprites and picks one by elapsed time. The frame index is elapsed time
 * divided by frameDuration and truncated. Looping play then wraps that index around the frame
 * count, and non-looping play holds it on the last frame. Frames can be appended after
 * construction, tinted all at once, and have their textures disposed together.
 */
package com.brarorio.pixelsoldiers.uihelpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

public class AnimateSprite {

    /**
     * Play-mode codes for getKeyFrame and getKeyFrameNumber; any value other than
     * ANIMATION_NONLOOPING is treated as looping.
     */
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    private final Array<Sprite> keyFrames;
    private final float frameDuration;
    private String name;


    public AnimateSprite(float frameDuration, Sprite... keyFrames) {

        this.keyFrames = new Array<>();
        this.name = "";

        this.frameDuration = frameDuration;

        for (Sprite keyFrame : keyFrames) {
            this.keyFrames.add(keyFrame);
        }
    }

    public void add(Sprite sprite){
        keyFrames.add(sprite);
    }

    public Sprite getKeyFrame(float timePassed, int playMode){
        return keyFrames.get(getKeyFrameNumber(timePassed, playMode));
    }
    public Sprite getKeyFrame(double timePassed, int playMode){
        return keyFrames.get(getKeyFrameNumber((float)timePassed, playMode));
    }

    public void setColour(Color color){
        for(Sprite keyFrame: keyFrames){
            keyFrame.setColor(color);
        }
    }

    public int getNumberFramesAnimated(float timePassed){
        int number = (int)(timePassed/frameDuration);
        return number;
    }

    /**
     * True once the truncated frame index reaches the frame count; with 4 frames of 0.1 this turns
     * true at 0.4.
     */
    public boolean isBeyondLastFrame(float timePassed){
        int frameNum = (int)(timePassed/frameDuration);
        if(frameNum >= keyFrames.size){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example with frameDuration 0.1, 4 frames and timePassed 0.55: the raw index is 5, so
     * non-looping play gives min(3, 5) = 3 and looping play gives 5 % 4 = 1.
     */
    public int getKeyFrameNumber(float timePassed, int animationType){
        int frameNumber = (int)(timePassed/frameDuration);
        if(animationType == ANIMATION_NONLOOPING){
            frameNumber = Math.min(keyFrames.size - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.size;
        }
        return frameNumber;
    }

    public Sprite getLastKeyFrame(){
        return keyFrames.get(keyFrames.size - 1);
    }

    /**
     * Disposes the texture behind every frame, so none of these sprites can be drawn afterwards.
     */
    public void dispose(){

        for(int i = 0; i < keyFrames.size; i++){
            keyFrames.get(i).getTexture().dispose();
        }
    }



    public Sprite getFirstKeyFrame() {
        return keyFrames.get(0);
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
