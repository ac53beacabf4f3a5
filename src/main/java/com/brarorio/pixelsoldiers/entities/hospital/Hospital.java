/*
 * An empty class with no fields or methods.
 */
package com.brarorio.pixelsoldiers.entities.hospital;

public class Hospital {
}
