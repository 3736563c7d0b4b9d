/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hd.wiwi.main;

class FragmentMenuStubU {

}
