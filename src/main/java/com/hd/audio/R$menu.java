/*
 * Holds one int identifier, 2131558400 (0x7F0D0000), for the name main.
 */
package com.hd.audio;

public final class R$menu {
    public static final int main = 2131558400;
}
