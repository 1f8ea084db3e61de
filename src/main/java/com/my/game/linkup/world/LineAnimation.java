/*
 * Declares an empty class with no fields or methods.
 */
package com.my.game.linkup.world;

public class LineAnimation {
}
