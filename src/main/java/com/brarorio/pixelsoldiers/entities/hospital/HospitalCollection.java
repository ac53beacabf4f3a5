/*
 * A plain ArrayList of Hospital objects with no added behaviour.
 */
package com.brarorio.pixelsoldiers.entities.hospital;

import java.util.ArrayList;

public class HospitalCollection extends ArrayList<Hospital> {
}
