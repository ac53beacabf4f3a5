/*
 * Record of the best star count for one country and level id pair; the count is overwritten in
 * place on update.
 */
package com.brarorio.pixelsoldiers.settings.highscore;

class HighScore {
    
    int country;
    int levelID;
    int numStars;
            
        HighScore(int country, int levelID, int numStars) {
            this.country = country;
            this.levelID = levelID;
            this.numStars = numStars;
        }

}
