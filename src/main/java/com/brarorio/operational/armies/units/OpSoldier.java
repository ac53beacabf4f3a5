/*
 * Holds a soldier's name with a plain getter and setter.
 */
package com.brarorio.operational.armies.units;

class OpSoldier {

	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


}
