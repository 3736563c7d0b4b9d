/*
 * Empty abstract base type that Particle extends; it declares no members.
 */
package com.hd.anim;

public abstract class Sprite {
}
