/*
 * Base class that ties ground-unit behaviors to the BehaviorNew interface without adding members.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

public abstract class BehaviorGround implements BehaviorNew {
}
