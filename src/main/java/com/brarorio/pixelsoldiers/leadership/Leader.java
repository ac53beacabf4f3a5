/*
 * Holds one commander's name, country, experience, traits and life state, and tracks the unit or
 * army it leads through a LeaderAttachedObject. Ids come from a static counter shared by all
 * leaders, and save loading restores both a leader's own id and that counter. Rank and rank name
 * are worked out from xp each time they are asked for. The justDead and attachedUnitJustDead flags
 * are raised here and stay up until the owning collection reads them and calls the matching *Read
 * method.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.leaderpromotion.LeaderPromotion;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.leader.LeaderNameXml;

import java.util.ArrayList;

public class Leader {

    private final LeaderAttachedObject attachedObject;
    private final LeaderPromotion leaderPromotion;
    private final ArrayList<Integer> traits;
    private final int country;
    public PointJP positionOfAttachedUnitWhenUnitKilled; // co-ordinates of units death
    private String name;
    /**
     * Next id to hand out; it starts at 0 and each constructor takes its value and then increments
     * it.
     */
    private static int id_next;
    private int id;
    private int xp;
    private boolean dead;
    private boolean wounded;
    private boolean attachedUnitJustDead;
    /**
     * Cleared by newTurnReset at the start of each turn.
     */
    private boolean isHasMovedToNewUnitThisTurn;
    /**
     * Raised by setKilled so the collection can announce the death and replace the leader once;
     * cleared by setJustKilledRead.
     */
    private boolean justDead;
    private int leaderXmlId;

    /**
     * Fresh leader with no xp, no traits, not wounded, and a name drawn for its country; the name
     * may repeat one already in use.
     */
    public Leader(int country) {

        leaderXmlId = -1;
        positionOfAttachedUnitWhenUnitKilled = new PointJP(0,0);
        attachedObject = new LeaderAttachedObject(this);
        leaderPromotion = new LeaderPromotion();
        id = id_next;
        xp = 0;
        id_next++;
        dead = false;
        attachedUnitJustDead = false;
        isHasMovedToNewUnitThisTurn = false;
        justDead = false;
        this.country = country;
        traits = new ArrayList<Integer>();
        name = LeaderNameXml.getNewLeaderName(country);
    }

    /**
     * Rebuilds a leader with known stats; it still takes a new counter id, which setIdFromSaveFile
     * can overwrite. The given traits list is kept as this leader's list, so changes made through
     * either reference are shared.
     */
    public Leader(int country, String name, int xp, boolean dead, boolean wounded, ArrayList<Integer> traits) {

        leaderXmlId = -1;
        positionOfAttachedUnitWhenUnitKilled = new PointJP(0,0);
        attachedObject = new LeaderAttachedObject(this);
        leaderPromotion = new LeaderPromotion();
        id = id_next;
        this.xp = xp;
        id_next++;
        this.dead = dead;
        attachedUnitJustDead = false;
        isHasMovedToNewUnitThisTurn = false;
        justDead = false;
        this.wounded = wounded;
        this.country = country;
        this.name = name;
        this.traits = traits;
        if (wounded)
            Loggy.Log(4, name + " Wounded from creation");
    }

    public void newTurnReset() {
        isHasMovedToNewUnitThisTurn = false;
    }

    public void attachArmy(OpMapObject opMapObject) {
        // Re-attaching to the army already held does nothing, so the leader is not added twice to
        // its component and no second post is sent.
        if (!attachedObject.isAttachedToObject(opMapObject)) {
            attachedObject.setObjectAttached(opMapObject);
            opMapObject.leaderComponent.addLeader(this);
            SortingOffice.getInstance().sendPost(new Posts.LeaderAddedToMapObject(this, opMapObject));
        }
    }

    /**
     * Unlike the army version, this does no duplicate check and does not register with the unit or
     * send a post.
     */
    public void attachArmy(Unit unit) {
        attachedObject.setObjectAttached(unit);
    }

    public Unit getUnitAttached() {
        return attachedObject.getUnit();
    }

    public OpMapObject getArmyAttached() {
        return attachedObject.getArmy();
    }

    public int getId() {
        return id;
    }

    public int getLeaderXmlId() {
        return leaderXmlId;
    }

    public void setLeaderXmlId(int leaderXmlId) {
        this.leaderXmlId = leaderXmlId;
    }

    public int getCountry() {
        return country;
    }

    public void setIdFromSaveFile(int id) {
        this.id = id;
    }

    /**
     * Restoring the counter after a load keeps new leaders from taking ids already held by saved
     * ones.
     */
    public static void setNextStaticIdFromSaveFile(int nextId) {
        Leader.id_next = nextId;
    }

    public static int getNextStaticIdForSaveFile() {
        return Leader.id_next;
    }

    public boolean isDead() {
        if (dead)
            Loggy.Log(4, name + " isDead");
        return dead;
    }

    public void setAttachedUnitWasJustKilled(PointJP unitPos) {
        // Copies the coordinates rather than keeping the caller's point, so later changes to that
        // point don't move the recorded death spot.
        positionOfAttachedUnitWhenUnitKilled.x = unitPos.x;
        positionOfAttachedUnitWhenUnitKilled.y = unitPos.y;
        attachedUnitJustDead = true;
    }

    /**
     * Detaches from the unit or army as well as marking dead, so a dead leader no longer counts as
     * attached.
     */
    public void setKilled() {
        dead = true;
        attachedObject.unattachObject();
        justDead = true;
    }

    public void setWounded(boolean wounded) {
        this.wounded = wounded;
        Loggy.Log(4, name + " setWounded: " + wounded);
    }

    public boolean isWounded() {
        if (wounded)
            Loggy.Log(4, name + " isWounded");
        return wounded;
    }

    public boolean isAttachedUnitJustDead() {
        return attachedUnitJustDead;
    }

    public void setAttachedUnitJustDeadRead() {
        attachedUnitJustDead = false;
    }

    public boolean isJustKilled() {
        return justDead;
    }

    public void setJustKilledRead() {
        justDead = false;
    }

    /**
     * Starts from the rank's boost and adds fixed amounts for two traits; a rank boost of b
     * becomes b + 0.1, b + 0.2, or b + 0.3 with both traits.
     */
    public float getMoraleBoost() {

        float moraleBoost = 0;

        moraleBoost = leaderPromotion.getMoraleBoostFromRank(getRank());

        if (isHasTrait(2)) {
            moraleBoost = moraleBoost + 0.1f;
        }

        if (isHasTrait(8)) {
            moraleBoost = moraleBoost + 0.2f;
        }

        return moraleBoost;
    }

    public String getName() {
        return name;
    }

    public void increaseXP(int xp) {
        Loggy.Log(4, "increaseXP for " + this.name + " by " + xp);
        this.xp+=xp;
    }

    /**
     * Same as increaseXP but without the log line.
     */
    public void forceIncreaseXP(int xp) {
        this.xp+=xp;
    }

    public int getXp() {
        return xp;
    }

    /**
     * Passes the current xp to the promotion rules, which return the xp still needed for the next
     * rank.
     */
    public int getXpToNextRank() {
        return leaderPromotion.getXpRequiredForNextRank(getXp());
    }

    public int getRank() {
        return leaderPromotion.getRankIdFromXp(xp);
    }

    public String getRankString() {
        return leaderPromotion.getRankStringFromRankInt(getRank());
    }

    public void changeName(String name) {
        this.name = name;
    }

    public ArrayList<Integer> getTraits() {
        return traits;
    }

    public void giveLeaderNewTrait(int traitId) {
        // No duplicate check, so the same trait id can appear more than once.
        traits.add(traitId);
    }

    public boolean isHasTrait(int traitBeingScanned) {

        for (int i = 0; i < getTraits().size(); i++) {
            // The stored Integer is unboxed before the comparison, so this compares values, not
            // object identity.
            if (getTraits().get(i) == traitBeingScanned)
                return true;
        }
        return false;
    }

    public void unAttachUnitOrArmy() {
        attachedObject.unattachObject();
    }

    public boolean isHasMovedToNewUnitThisTurn() {
        return isHasMovedToNewUnitThisTurn;
    }

    public void setHasMovedToNewUnitThisTurn(boolean isHasMovedToNewUnitThisTurn) {
        this.isHasMovedToNewUnitThisTurn = isHasMovedToNewUnitThisTurn;
    }
}
