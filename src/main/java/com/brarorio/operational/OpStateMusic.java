/*
 * Restarts the operational music once it has been silent for one unit of state time since an
 * update last saw it playing; for example, last seen at 10.0, nothing happens at 10.5 and
 * playOpMusic runs at 11.0.
 */
package com.brarorio.operational;

import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;

class OpStateMusic {

    private static final double timeToDelay = 1;
    private double stateTimeOpMusicWasLastPlaying = 0;

    void updateMusic(double stateTime){
        if(AssetsMusic.isOpMusicPlaying()){
            stateTimeOpMusicWasLastPlaying = stateTime;
        } else{
            if(isDelayReached(stateTime)){
                AssetsMusic.playOpMusic();
            }
        }
    }

    private boolean isDelayReached(double stateTime) {
        if(stateTime >= stateTimeOpMusicWasLastPlaying + timeToDelay){
            return true;
        } else{
            return false;
        }
    }
}
